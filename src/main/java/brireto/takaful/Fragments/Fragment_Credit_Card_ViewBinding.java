/*
 * Connects Fragment_Credit_Card to its layout by storing the client name, next due date, payable
 * amount, amount and policy views in its fields. Clicks on the purchase, search and second
 * purchase views are routed to its onViewClicked. unbind clears those fields and listeners again,
 * and because it nulls target, a second call throws.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Credit_Card_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    private Fragment_Credit_Card target;

    /**
     * These references let unbind remove the listeners after the fragment's fields have been
     * cleared.
     */
    private View btnPurchaseView;
    private View btnSearchView;
    private View btnPurchase2View;

    public Fragment_Credit_Card_ViewBinding(final Fragment_Credit_Card target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, if the layout lacks
        // the id or the view has another type.
        target.clientname = Utils.findRequiredViewAsType(source, R.id.textView_clientname, "field 'clientname'", TextView.class);
        target.nextduedate = Utils.findRequiredViewAsType(source, R.id.textView_nextduedate, "field 'nextduedate'", TextView.class);
        target.amountpayable = Utils.findRequiredViewAsType(source, R.id.TextView_Amount_Payable, "field 'amountpayable'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.EditText_amount, "field 'amount'", EditText.class);
        target.search_policy = Utils.findRequiredViewAsType(source, R.id.editText_policyno, "field 'search_policy'", EditText.class);
        // Found as a plain view and then cast, so the same reference serves the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onViewClicked'");
        target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
        btnPurchaseView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = Utils.castView(view, R.id.imageView_search, "field 'btn_search'", ImageView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_purchase2, "field 'btn_purchase2' and method 'onViewClicked'");
        target.btn_purchase2 = Utils.castView(view, R.id.btn_purchase2, "field 'btn_purchase2'", Button.class);
        btnPurchase2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Fragment_Credit_Card target = this.target;
        // Clearing target right after this check makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clientname = null;
        target.nextduedate = null;
        target.amountpayable = null;
        target.amount = null;
        target.search_policy = null;
        target.btn_purchase = null;
        target.btn_search = null;
        target.btn_purchase2 = null;

        // The listeners capture target, so they are detached to stop the views from keeping the
        // fragment reachable.
        btnPurchaseView.setOnClickListener(null);
        btnPurchaseView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnPurchase2View.setOnClickListener(null);
        btnPurchase2View = null;
    }
}
