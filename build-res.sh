#!/bin/bash
# Android resources without Gradle or the Android SDK (see shared/BUILD.md). Run by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
set -eu
cd "$(dirname "$0")"
T=target; PKG=com.calmeria.ispdigital
MANIFEST=$PWD/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt; STAGE=$T/res-staged; AARS=$T/aar/unpacked
rm -rf "$GEN" "$STAGE" "$AARS"; mkdir -p "$GEN" "$STAGE/ids/values" $T/classes $T/test-classes

# 1. Each AAR: classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
#    keep the res/ of the main ones for aapt, and their package if they have an R.txt.
RES=(); PKGS=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  d=$AARS/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  case $aar in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out"; done
  [ "$out" = $T/classes ] || continue
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -f "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done

# 2. Stage the app's res. aapt v1 has no navigation type: navigation/X.xml -> xml/X.xml, @navigation/ -> @xml/.
cp -r src/main/res "$STAGE/app"
NAVS=()
if [ -d "$STAGE/app/navigation" ]; then
  mkdir -p "$STAGE/app/xml"
  for f in "$STAGE/app/navigation"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/app/xml/"; done
  rmdir "$STAGE/app/navigation"
fi
find "$STAGE/app" -name '*.xml' -exec sed -i 's#@navigation/#@xml/#g' {} +

# 3. Declare every @+id of the app as <item type="id">, so an @id/X used before its @+id/X resolves.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$STAGE/app" | sort -u | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$STAGE/ids/values/ids.xml"

# 4. aapt v1: R.java for the app and every AAR package, and the compiled resources (.ap_).
#    The first -S wins, so the app's res comes first.
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$STAGE/app" -S "$STAGE/ids" "${RES[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F $T/resources.ap_

# 5. R.navigation.X (= R.xml.X) in the app's R class, for code that names the graphs.
R=$GEN/${PKG//.//}/R.java
sed -i '$d' "$R"   # drop the closing brace of class R
{ echo '    public static final class navigation {'
  for n in "${NAVS[@]}"; do echo "        public static final int $n = R.xml.$n;"; done
  echo '    }'; echo '}'; } >> "$R"

# 6. Robolectric reads com/android/tools/test_config.properties from the test class path.
CFG=$T/generated-test-resources/robolectric/com/android/tools; mkdir -p $CFG
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$PWD/$T/resources.ap_" "$PKG" > $CFG/test_config.properties
