/*
 * Connects Fragment_Credit_Card_Nb to its layout. The constructor looks up each view by id and
 * stores it in the fragment's fields, and it routes clicks on the purchase, search and second
 * purchase views to onViewClicked. unbind reverses all of this and works once only: it clears
 * target, so a second call throws.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Credit_Card_Nb_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private Fragment_Credit_Card_Nb target;

    /**
     * Clickable views are kept here as well, so unbind can still remove their listeners after the
     * fragment's fields are cleared.
     */
    private View btnPurchaseView;
    private View btnSearchView;
    private View btnPurchase2View;

    public Fragment_Credit_Card_Nb_ViewBinding(final Fragment_Credit_Card_Nb target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout or the view has another type,
        // findRequiredViewAsType throws IllegalStateException, using the description string in its
        // message.
        target.clientname1 = Utils.findRequiredViewAsType(source, R.id.textView_clientname, "field 'clientname1'", TextView.class);
        target.nextduedate1 = Utils.findRequiredViewAsType(source, R.id.textView_nextduedate, "field 'nextduedate1'", TextView.class);
        target.amountpayable1 = Utils.findRequiredViewAsType(source, R.id.TextView_Amount_Payable, "field 'amountpayable1'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.EditText_amount, "field 'amount'", EditText.class);
        target.search_policy = Utils.findRequiredViewAsType(source, R.id.editText_policyno, "field 'search_policy'", EditText.class);
        // Clickable views are first found as plain views and then cast, so one reference serves
        // both the field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onViewClicked'");
        target.btn_purchase = Utils.castView(view, R.id.btn_purchase, "field 'btn_purchase'", Button.class);
        btnPurchaseView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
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
        // Bound last; onCreateView hides it right after binding.
        target.llpayment = Utils.findRequiredViewAsType(source, R.id.llpayment, "field 'llpayment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_Credit_Card_Nb target = this.target;
        // Because target is cleared right after this check, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clientname1 = null;
        target.nextduedate1 = null;
        target.amountpayable1 = null;
        target.amount = null;
        target.search_policy = null;
        target.btn_purchase = null;
        target.btn_search = null;
        target.btn_purchase2 = null;
        target.llpayment = null;

        // The listeners hold target, so removing them stops the views from keeping the fragment
        // reachable.
        btnPurchaseView.setOnClickListener(null);
        btnPurchaseView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnPurchase2View.setOnClickListener(null);
        btnPurchase2View = null;
    }
}
