/*
 * Shows one line of text from the server. onCreate binds the EDtxt view, then getfigures calls
 * gettraining and puts the EVENT of the first info row into it. A reply that is not 200 leaves the
 * text unchanged and shows nothing.
 */
package brireto.takaful.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import brireto.takaful.R;
import brireto.takaful.Retrofit2.ApiClient;
import brireto.takaful.Retrofit2.ApiInterface;
import brireto.takaful.Retrofit2.model.Example;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EdActivity extends AppCompatActivity {
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ed);
        textView=(TextView)findViewById(R.id.EDtxt);
        getfigures();
    }
    private void getfigures() {
        ApiClient.getClient().create(ApiInterface.class).gettraining().enqueue(new Callback<Example>() {
            @Override
            public void onResponse(final Call<Example> call, Response<Example> response) {



                // Any exception while reading the reply, such as a null body or an empty info
                // list, shows the same "Network Error" toast as a transport failure.
                try {
                    if (response.code() == 200) {

                        String msg = (response.body().getInfo().get(0).getEVENT());

                        textView.setText(msg);

                            }
                }
                catch (Exception e)
                {
                    Toast.makeText(EdActivity.this, "Network Error", Toast.LENGTH_SHORT).show();

                }


            }



            @Override
            public void onFailure(Call<Example> call, Throwable t) {

                Toast.makeText(EdActivity.this, "Network Error", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
