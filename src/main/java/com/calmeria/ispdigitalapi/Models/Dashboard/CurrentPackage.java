/*
 * The client's current package, with an id and a name both held as Strings. It is Serializable so
 * that it can pass through a navigation Bundle.
 */
package com.calmeria.ispdigitalapi.Models.Dashboard;

import java.io.Serializable;

public class CurrentPackage implements Serializable
{
    private String PackageId;

    private String Name;

    public String getPackageId()
    {
        return PackageId;
    }

    public String getName()
    {
        return Name;
    }
}
