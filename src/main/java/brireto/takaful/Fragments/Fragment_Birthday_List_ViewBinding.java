/*
 * Assigns the fragment's five ButterKnife-bound views from its inflated root view and clears them
 * again on unbind. Utils.findRequiredViewAsType throws if an id is missing from the layout or the
 * view has the wrong type. Because of that, a layout change surfaces as an exception as soon as
 * binding runs.
 */
package brireto.takaful.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brireto.takaful.R;

public class Fragment_Birthday_List_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private Fragment_Birthday_List target;

    public Fragment_Birthday_List_ViewBinding(Fragment_Birthday_List target, View source) {
        this.target=target;

        // btn_search is looked up under the id imageView_search and must be a Button.
        target.btn_search= Utils.findRequiredViewAsType(source,
                R.id.imageView_search,
                "field 'btn_search'",
                Button.class);

        target.branchspinner=Utils.findRequiredViewAsType(source,
                R.id.linearLayout_branchspinner,
                "field 'branchspinner'",
                LinearLayout.class);

        target.agentspinner=Utils.findRequiredViewAsType(source,
                R.id.linearLayout_agentspinner,
                "field 'agentspinner'",
                LinearLayout.class);

        target.header=Utils.findRequiredViewAsType(source,
                R.id.header_column,
                "field 'header'",
                LinearLayout.class);

        target.spinner_branch=Utils.findRequiredViewAsType(source,
                R.id.spinner_branch,
                "field 'spinner_branch'",
                Spinner.class);


    }

    @Override
    public void unbind() {
        Fragment_Birthday_List target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btn_search=null;
        target.branchspinner=null;
        target.agentspinner=null;
        target.header=null;
        target.spinner_branch=null;

    }
}
