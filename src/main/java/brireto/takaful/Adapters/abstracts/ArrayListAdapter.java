/*
 * A generic ListView adapter that keeps its own list of items and hands row work to a ViewBinder.
 * createView makes a row only when no recycled view is offered, while bindView fills the row on
 * every call. Both mutators notify the list view so it redraws.
 */
package brireto.takaful.Adapters.abstracts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayListAdapter<T> extends BaseAdapter {

    private final Activity mActivity;
    private final ViewBinder<T> mViewBinder;
    private final ArrayList<T> mList = new ArrayList<>();

    public ArrayListAdapter(Activity activity, ViewBinder<T> viewBinder) {
        this.mActivity = activity;
        this.mViewBinder = viewBinder;
    }

    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> items) {
        mList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mViewBinder.createView(mActivity);
        mViewBinder.bindView(getItem(position), position, getItemViewType(position), view, mActivity);
        return view;
    }
}
