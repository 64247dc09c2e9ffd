/*
 * Shows a list of fund prices. onCreate wires the back icon and calls fundsprice, which requests
 * the funds for BaseFragment.UserName through the Retrofit ApiInterface. The callback copies each
 * fund's name, offer price, bid price and value date into four parallel arrays, and BindData turns
 * them into funds_custom_class rows for ListPopupWindowAdapter2. A failed request and an error
 * while reading the response both end in the same "Not Available" toast.
 */
package brireto.takaful.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import brireto.takaful.Adapters.ListPopupWindowAdapter2;
import brireto.takaful.Fragments.BaseFragment;
import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;
import brireto.takaful.Retrofit2.model.FundsClass;
import brireto.takaful.model.funds_custom_class;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundsActivity  extends AppCompatActivity {

    ListView fundslist;
    /**
     * Four parallel arrays indexed by fund position, all sized to the fund count in fundsprice;
     * BindData relies on their lengths being equal.
     */
    String[] fname,fprice,oprice,txt_date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds2);
        fundslist=findViewById(R.id.fundslist);
        ImageView back=findViewById(R.id.SideMenu);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        fundsprice();



    }

    private void fundsprice() {
        ApiInterface apiInterface=
                ApiClient.getClient().create(ApiInterface.class);
        // enqueue runs the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so onResponse can update the list directly.
        Call<Example> call= apiInterface.funds(BaseFragment.UserName);
        call.enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                try {
                    int statusCode = response.code();
                    // The count is read before the status check, so a missing body throws here and
                    // the catch below shows the toast instead of the list.
                    int numOfFunds = response.body().getFunds().size();
                    fname=new String[numOfFunds];
                    fprice=new String[numOfFunds];
                    oprice=new String[numOfFunds];
                    txt_date=new String[numOfFunds];
                    // For any code other than 200 the arrays are allocated but BindData is not
                    // called, so the list keeps whatever adapter it already had.
                    if (statusCode == 200) {
                        for (int i = 0; i < numOfFunds; i++) {
                            // With three funds, for example, indexes 0 to 2 fill positions 0 to 2
                            // of all four arrays from the same list entry.
                            fname[i] = ((FundsClass) response.body().getFunds().get(i)).getFUNDNAME();
                            fprice[i] = ((FundsClass) response.body().getFunds().get(i)).getOFFERPRICE();
                            oprice[i] = ((FundsClass) response.body().getFunds().get(i)).getBIDPRICE();
                            txt_date[i] = ((FundsClass) response.body().getFunds().get(i)).getVALUEDATE();
                        }
                        BindData();
                    }
                }
                catch (Exception e) {
                    Toast.makeText(FundsActivity.this, "Not Available, Try Again", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Toast.makeText(FundsActivity.this, "Not Available, Try Again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one funds_custom_class per array index, passing name, offer price, bid price and date
     * in that order, then replaces the list's adapter; an empty fund list yields an adapter with
     * no rows.
     */
    private void BindData()
    {
        List<funds_custom_class> funddata=new ArrayList<funds_custom_class>();
        for(int i=0;i<fname.length;i++)
        {
            funds_custom_class funds=new funds_custom_class(fname [i], fprice[i], oprice[i], txt_date[i]);
            funddata.add(funds);
        }
        ListPopupWindowAdapter2 adapter=new ListPopupWindowAdapter2(this,funddata);
        fundslist.setAdapter(adapter);
    }

    /**
     * The back key closes the activity, just like the back icon.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
