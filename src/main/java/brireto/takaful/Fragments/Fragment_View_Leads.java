/*
 * Shows the leads page for the signed-in user in an embedded WebView and resets the activity title
 * on each resume.
 */
package brireto.takaful.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import brireto.takaful.R;

public class Fragment_View_Leads extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_view_leads, container, false);
        // UserName and Password from the base fragment are sent as query parameters of the page
        // request.
        String VIEW_LEADS_URL = "http://lms.company.example:8083/AgentApp/AgentApp.ViewLeads?ActionID=GETINPUT&UserId=" + UserName+"&Password="+Password;
        WebView view_leads= (WebView)root.findViewById(R.id.webView_view);
        // JavaScript and zoom controls are switched on before loadUrl starts the load.
        view_leads.getSettings().setJavaScriptEnabled(true);
        view_leads.getSettings().setBuiltInZoomControls(true);
        view_leads.loadUrl(VIEW_LEADS_URL);
        return root;
    }
    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().setActionBarTitle("View Leads");
    }
}
