package brireto.takaful.model;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eyalbira.loadingdots.LoadingDots;

import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;

/**
 * Fragment whose view is the progressnew layout. It also offers a way to add loading dots from
 * code instead of XML.
 */
public class ProgCustom extends BaseFragment {
    LinearLayout mainLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot stays false because the fragment manager attaches the returned view itself.
        // Passing true would add it to the container twice.
        return inflater.inflate(R.layout.progressnew, container, false);
    }


    //Use this method if you are adding the LoadingDots in the code (programmatically) instead of xml.
    public void addProgrammatically(final ViewGroup container) {
        // getActivity() returns null while the fragment is detached, so call this only while it is
        // attached.
        final LoadingDots loadingDotsFromCode = new LoadingDots(getActivity());   //<-- here is where I use Context object
        loadingDotsFromCode.setDotsCount(3);
        loadingDotsFromCode.setDotsSizeRes(R.dimen.LoadingDots_dots_size_default);
        loadingDotsFromCode.setDotsColor(Color.BLUE);

        // Note: you probably want the layout params to be ViewGroup.LayoutParams.MATCH_PARENT or something else...
        container.addView(loadingDotsFromCode, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
