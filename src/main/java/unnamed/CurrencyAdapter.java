/*
 * Shows a list of java.util.Currency values in a RecyclerView, one row per entry, each row showing
 * the currency code. Rows are inflated from a layout and wrapped in CurrencyViewHolder, which
 * makes the whole row its own click handler and forwards the clicked adapter position to the
 * OnCurrencyClickListener given at construction. The adapter keeps the caller's ArrayList
 * reference, so the item count and bound text come from that list as it is at the time of each
 * call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import java.util.ArrayList;
import java.util.Currency;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    public ArrayList<Currency> currencies;

    public OnCurrencyClickListener clickListener;

    public CurrencyAdapter(@NotNull ArrayList<Currency> currencies, @NotNull OnCurrencyClickListener clickListener) {
        super();
        Intrinsics.checkParameterIsNotNull(currencies, "currencies");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.currencies = currencies;
        this.clickListener = clickListener;
    }

    @Nullable
    public final Currency getCurrency(int position) {
        // No bounds check: a position outside 0 to size-1 throws as ArrayList.get does.
        return(currencies.get(position));
    }

    @NotNull
    public CurrencyAdapter.CurrencyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.currency_select_view_holder, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CurrencyViewHolder(view);
    }

    public void onBindViewHolder(@NotNull CurrencyAdapter.CurrencyViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        TextView textView = holder.getCurrencyText();
        Object item = currencies.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "currencies[position]");
        // Rows show only the ISO 4217 code, for example "USD", not a symbol or display name.
        textView.setText(((Currency)item).getCurrencyCode());
    }

    public int getItemCount() {
        return(currencies.size());
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @NotNull
        public final TextView currencyText;

        public CurrencyViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.tv_currency);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_currency)");
            this.currencyText = (TextView)view;
            // The whole row is the click target, not just the text view.
            itemView.setClickable(true);
            itemView.setOnClickListener((View.OnClickListener)this);
        }

        @NotNull
        public final TextView getCurrencyText() {
            return this.currencyText;
        }

        public void onClick(@Nullable View view) {
            OnCurrencyClickListener listener = clickListener;
            // getAdapterPosition gives the item's current adapter position and can be
            // RecyclerView.NO_POSITION (-1) while a layout is pending; the value is passed on
            // unchanged.
            int position = this.getAdapterPosition();
            listener.onItemClick(view, position);
        }
    }

    public interface OnCurrencyClickListener {

        void onItemClick(@Nullable View view, int position);
    }
}
