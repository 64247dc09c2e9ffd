/*
 * Looks up a surrender request by policy number through VolleyService and shows the returned
 * message. A click on the search icon checks for input, then calls ApiRequest. ApiRequest opens a
 * progress dialog and registers callbacks that update the message view and close that dialog.
 */
package brireto.takaful.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import brireto.takaful.HttpUtils.VolleyService;
import brireto.takaful.Listener.ServiceListener;
import brireto.takaful.R;
import brireto.takaful.Utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SurrenderRequest extends BaseFragment {

    View view = null;
    ProgressDialog progress;
    EditText policy_no;
    ImageView search;
    TextView displaymessage;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_surrender_request_cs, container, false);
        InitilizeViews();
        InitilizeEvent();
        return view;
    }

    public void InitilizeViews() {
        policy_no = view.findViewById(R.id.policy_no);
        search = view.findViewById(R.id.search);
        displaymessage = view.findViewById(R.id.displaymessage);

    }


    public void InitilizeEvent() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is refused; whitespace-only input is still sent.
                if(policy_no.getText().toString().isEmpty()){
                    AppUtils.Toast("Please input policy No");
                }else {
                    ApiRequest(policy_no.getText().toString());
                }
            }
        });
    }

    public void ApiRequest(String policy_no) {
        // A new dialog is created only when none is showing, so repeated clicks do not stack
        // dialogs. The field keeps pointing at the visible dialog, which the callbacks dismiss.
        if (progress != null) {
            if (!progress.isShowing())
                progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        } else {
            progress = ProgressDialog.show(getMainActivity(), "", "Please Wait...", true);
        }

        // Both callbacks dismiss the dialog held in progress at the time they run.
        VolleyService.surrender_request(SurrenderRequest.class.getSimpleName(), policy_no, new ServiceListener<JSONObject, String>() {
            @Override
            public void success(JSONObject jsonObject) throws JSONException {
                // getString throws JSONException when displayMessage is absent. success declares
                // that exception, so it passes to the caller before dismiss is reached.
                displaymessage.setText(jsonObject.getString("displayMessage"));
                progress.dismiss();
            }

            @Override
            public void error(String error) {
                // On error the previously shown message is cleared.
                displaymessage.setText("");
                progress.dismiss();

            }
        });
    }

}
