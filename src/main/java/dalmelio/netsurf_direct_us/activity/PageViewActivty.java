/*
 * Fetches the customer's page URL when opened and offers two buttons: one opens PageActivity to
 * view the page, the other shares a greeting that contains the URL. The URL comes from the same
 * getPageUrl request PageActivity makes, keyed by LandingActivity.CustNo. Only the share text is
 * kept from the response.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetMyPageURL;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PageViewActivty extends AppCompatActivity {

    /**
     * Null until the first response arrives, so a share before then sends no text.
     */
    private String textToShare_link;
    @BindView(R.id.button_view)
    Button btn_view;
    @BindView(R.id.button_share)
    Button btn_share;
    Subscription subscription;
    private Observable<ArrayList<GetMyPageURL.Response>> pageObservable,pagedataObservable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_page);
        ButterKnife.bind(this);
        // Starts the request before the listeners are set; the result is delivered later on the
        // main thread.
        getPageDetails();
        btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent_page = new Intent(PageViewActivty.this, PageActivity.class);
                // Opens PageActivity, which fetches and loads the page URL itself; the extra W9 is
                // set to "NO".
                intent_page.putExtra("W9","NO");
                startActivity(intent_page);
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building or starting the chooser is caught and ignored, so
                // the tap does nothing.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=the.package.id \n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare_link);


                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }
            }
        });
    }

    private void getPageDetails() {
        // If no service comes back, no request is made and the share text stays null.
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService != null) {

            GetMyPageURL.Request routeRequest = new GetMyPageURL.Request();
            routeRequest.setCustNo(LandingActivity.CustNo);

            pageObservable = apiService.getPageUrl(routeRequest);


            subscription = pageObservable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetMyPageURL.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ArrayList<GetMyPageURL.Response> routeList) {

                            try {

                                // Only the first entry's URL is used; for a URL u the text ends
                                // with a blank line followed by u.
                                if (routeList != null && routeList.size() > 0) {
                                    textToShare_link="Hi there, I have started a new business with Netsurf Direct.\n" +
                                            "Click here to know more.\n\n"+routeList.get(0).getMyPageUrl();
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }catch (IllegalStateException e)
                            {

                            }
                        }
                    });
        }

    }
}
