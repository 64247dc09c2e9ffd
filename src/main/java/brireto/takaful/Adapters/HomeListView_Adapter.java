/*
 * ArrayAdapter that fills each custom_home_list row from eight parallel string lists, taking the
 * value at the same position from each. The lists are id, lead status, client name, email, CNIC,
 * generated date, the list passed as l_proposal, and assigned-on. The row count comes from l_id,
 * the list handed to the superclass. Every other list must therefore be at least as long, or
 * getView throws IndexOutOfBoundsException.
 */
package brireto.takaful.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import brireto.takaful.R;

import java.util.ArrayList;

public class HomeListView_Adapter extends ArrayAdapter
{
	public Context mContext;
	public ArrayList<String> id;
	public ArrayList<String> LEADVIEW;
	public ArrayList<String> name;
	public ArrayList<String> email;
	public ArrayList<String> cnic;
	public ArrayList<String> gendate;
	/**
	 * Holds the list passed as l_proposal; it fills the HomegenON view.
	 */
	public ArrayList<String> genON;
	public ArrayList<String> assON;

	public HomeListView_Adapter(Context context, ArrayList<String> LeadStatus, ArrayList<String> l_id, ArrayList<String> l_name, ArrayList<String> l_email, ArrayList<String> l_cnic,
								ArrayList<String> l_genDate, ArrayList<String> l_proposal, ArrayList<String> l_assignon)
	{
		// Only l_id goes to ArrayAdapter, so its size alone decides how many rows are shown.
		super(context, R.layout.custom_home_list, l_id);
		mContext = context;
		id =l_id;
		name =l_name;
		email =l_email;
		cnic =l_cnic;
		gendate =l_genDate;
		genON =l_proposal;
		assON =l_assignon;

		LEADVIEW=LeadStatus;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call, and convertView is not reused.
		LayoutInflater rowlayout = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customFeedView = rowlayout.inflate(R.layout.custom_home_list, parent, false);


		TextView S_id =(TextView) customFeedView.findViewById(R.id.HomeID);
		TextView S_clientName =(TextView) customFeedView.findViewById(R.id.HomeClientName);
		TextView S_email =(TextView) customFeedView.findViewById(R.id.HomeEmail);
		TextView S_cnic =(TextView) customFeedView.findViewById(R.id.Homecnic);
		TextView S_genDate =(TextView) customFeedView.findViewById(R.id.HomegenDate);
		TextView S_genOn =(TextView) customFeedView.findViewById(R.id.HomegenON);
		TextView S_assignDate =(TextView) customFeedView.findViewById(R.id.HomeassgnON);

		TextView Status =(TextView) customFeedView.findViewById(R.id.STATUS);


		// Each list is read at the same position; for row 2, every view shows element 2 of its own
		// list.
		S_id.setText(id.get(position) );

		S_clientName.setText(name.get(position) );
		S_email.setText(email.get(position) );
		S_cnic.setText(cnic.get(position) );
		S_genDate.setText(gendate.get(position) );
		S_genOn.setText(genON.get(position) );
		S_assignDate.setText(assON.get(position) );
		Status.setText(LEADVIEW.get(position));

		return customFeedView;
	}
}
