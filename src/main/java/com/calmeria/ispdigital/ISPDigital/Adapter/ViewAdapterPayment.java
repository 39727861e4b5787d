/*
 * Shows a client's bill payment history, one BillPaymentHistory per row, with payment type, date,
 * invoice number, amount paid and the payment method's short name. Each holder looks up its five
 * TextViews once. Binding fills them with plain string concatenation and no formatting. The list
 * is kept by reference from construction and the adapter has no setter, so new data means a new
 * adapter or a notify call from the list's owner.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Billing.BillPaymentHistory;

import java.util.List;

public class ViewAdapterPayment extends RecyclerView.Adapter<ViewAdapterPayment.PaymentViewHolder> {

    private final Context context;
    private final List<BillPaymentHistory> payments;

    public ViewAdapterPayment(Context context, List<BillPaymentHistory> payments) {
        this.context = context;
        this.payments = payments;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_history, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        BillPaymentHistory payment = payments.get(position);
        holder.paymentType.setText(payment.getPaymentType());
        holder.paymentDate.setText(payment.getPaymentDate());
        // For example, invoice number 1024 shows as "Invoice No - 1024".
        holder.invoiceNumber.setText("Invoice No - " + payment.getInvoiceNumber());
        // The amount keeps its own text form, with no rounding or grouping added here. For
        // example, a value that prints as 1500 shows as "1500 BDT".
        holder.paidAmount.setText(payment.getPaidAmount() + " BDT");
        // Only the short name of the method is shown.
        holder.paymentMethod.setText(payment.getPaymentMethodShortName());
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        final TextView paymentType;
        final TextView paymentDate;
        final TextView invoiceNumber;
        final TextView paidAmount;
        final TextView paymentMethod;

        PaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            paymentType = itemView.findViewById(R.id.paymentType);
            paymentDate = itemView.findViewById(R.id.paymentDate);
            invoiceNumber = itemView.findViewById(R.id.paymentInvoiceNumber);
            paidAmount = itemView.findViewById(R.id.paymentPaidAmount);
            paymentMethod = itemView.findViewById(R.id.paymentMethod);
        }
    }
}
