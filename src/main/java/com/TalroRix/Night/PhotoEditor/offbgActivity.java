/*
 * Shows one background category as a fullscreen screen: a two-column grid of bundled drawables
 * chosen by the incoming category id, plus a hidden staggered grid of web images that a POST
 * request fetches and that has native ads spliced in. onCreate reads the intent extras, puts one
 * native ad into a top slot, preloads an interstitial, builds the offline grid and then starts the
 * web request, which rebinds the online grid once on its response and again after the native-ad
 * chain ends. Tapping a bundled image decodes it into Const.background_view, sets several Const
 * flags and opens bgpreview. Tapping the trailing more tile, if a network is present, swaps the
 * offline grid for the online one, showing the interstitial first when it is ready.
 */
package com.TalroRix.Night.PhotoEditor;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.TalroRix.Night.PhotoEditor.adapter.offMainBgadapter;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its fields are shared between onCreate, the Volley callbacks, the ad-loader callbacks and the
 * click listeners. Static Const fields carry the chosen bitmap and flags to the next screen.
 */
public class offbgActivity extends AppCompatActivity {

    private LinearLayout imgBack;
    int mNoOfColumns;
    String mainbgOFfCatId;
    offMainBgadapter bgadapter;
    private Bitmap mDagDag_fr;
    private String interstiaid;
    private InterstitialAd interstitialAd;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    private String mainbgOFfCatname;
    private TextView txtTitle;
    private FrameLayout adds1;

    int[] FileNamevalue = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Sixteen ids, one per FileNameStrings array. For example, id 96 sits at position 4, so
     * offlinebg_views pairs it with FileNameStrings5.
     */
    int[] bgCategoryIds = new int[]{29,30,33,35,96,31,38,39,37,40,34,28,32,36,41,42};
    /**
     * Each offline array holds five background drawables followed by R.drawable.morebtn.
     * initEvent3 treats a click on that id as the request for online images, so the more tile is
     * always the sixth cell.
     */
    int[] FileNameStrings3 = {
            R.drawable.walls1,
            R.drawable.walls2,
            R.drawable.walls3,
            R.drawable.walls4,
            R.drawable.walls5,
            R.drawable.morebtn
    };
    /**
     * Six labels shared by all sixteen offline adapters, one for each position in a drawable
     * array. The two arrays therefore have the same length.
     */
    String[] FileNameStringsnm1 = {
            "1",
            "2",
            "3",
            "4",
            "5",
            "6"
    };
    int[] FileNameStrings2 = {

            R.drawable.walls11,
            R.drawable.walls12,
            R.drawable.walls13,
            R.drawable.walls14,
            R.drawable.walls15,
            R.drawable.morebtn
    };
    int[] FileNameStrings10 = {

            R.drawable.walls21,
            R.drawable.walls22,
            R.drawable.walls23,
            R.drawable.walls24,
            R.drawable.walls25,
            R.drawable.morebtn
    };
    int[] FileNameStrings4 = {
            R.drawable.walls31,
            R.drawable.walls32,
            R.drawable.walls33,
            R.drawable.walls34,
            R.drawable.walls35,
            R.drawable.morebtn
    };
    int[] FileNameStrings5 = {

            R.drawable.walls41,
            R.drawable.walls42,
            R.drawable.walls43,
            R.drawable.walls44,
            R.drawable.walls45,
            R.drawable.morebtn
    };
    int[] FileNameStrings6 = {
            R.drawable.walls51,
            R.drawable.walls52,
            R.drawable.walls53,
            R.drawable.walls54,
            R.drawable.walls55,
            R.drawable.morebtn
    };
    int[] FileNameStrings7 = {

            R.drawable.walls61,
            R.drawable.walls62,
            R.drawable.walls63,
            R.drawable.walls64,
            R.drawable.walls65,
            R.drawable.morebtn
    };
    int[] FileNameStrings8 = {
            R.drawable.walls71,
            R.drawable.walls72,
            R.drawable.walls73,
            R.drawable.walls74,
            R.drawable.walls75,
            R.drawable.morebtn
    };
    int[] FileNameStrings9 = {

            R.drawable.walls81,
            R.drawable.walls82,
            R.drawable.walls83,
            R.drawable.walls84,
            R.drawable.walls85,
            R.drawable.morebtn
    };
    /**
     * Used for bgCategoryIds[0], which is 29. The number after FileNameStrings follows the
     * bgCategoryIds position, not the wall drawable numbering.
     */
    int[] FileNameStrings1 = {

            R.drawable.walls91,
            R.drawable.walls92,
            R.drawable.walls93,
            R.drawable.walls94,
            R.drawable.walls95,
            R.drawable.morebtn
    };
    int[] FileNameStrings11 = {
            R.drawable.walls101,
            R.drawable.walls102,
            R.drawable.walls103,
            R.drawable.walls104,
            R.drawable.walls105,
            R.drawable.morebtn
    };
    int[] FileNameStrings12 = {
            R.drawable.walls121,
            R.drawable.walls122,
            R.drawable.walls123,
            R.drawable.walls124,
            R.drawable.walls125,
            R.drawable.morebtn
    };
    int[] FileNameStrings13 = {
            R.drawable.walls111,
            R.drawable.walls112,
            R.drawable.walls113,
            R.drawable.walls114,
            R.drawable.walls115,
            R.drawable.morebtn
    };
    int[] FileNameStrings14 = {
            R.drawable.walls131,
            R.drawable.walls132,
            R.drawable.walls133,
            R.drawable.walls134,
            R.drawable.walls135,
            R.drawable.morebtn
    };
    int[] FileNameStrings15 = {
            R.drawable.bgs_o1,
            R.drawable.bgs_o2,
            R.drawable.bgs_o3,
            R.drawable.bgs_o4,
            R.drawable.bgs_o5,
            R.drawable.morebtn
    };
    int[] FileNameStrings16 = {
            R.drawable.bgs_m1,
            R.drawable.bgs_m2,
            R.drawable.bgs_m3,
            R.drawable.bgs_m4,
            R.drawable.bgs_m5,
            R.drawable.morebtn
    };


    private List<Movie> movies;
    /**
     * m_Recycler1 holds the bundled tiles, online_Recycler the list from getwebservices and
     * online_Recycler2 the list from getwebservices2. The morebtn handler hides m_Recycler1 and
     * online_Recycler2 and shows online_Recycler.
     */
    private RecyclerView m_Recycler1, online_Recycler, online_Recycler1, online_Recycler2;
    private BgsublistAdapter myPhotoAdapter;
    private Bgsublistrone myPhotoAdapter1;
    private Bgsublisttwo myPhotoAdapter2;
    /**
     * Both web calls POST to this one endpoint, and the only form parameter they send is
     * subcat_id.
     */
    String url = "https://www.imagehost.example/imgservice/webservice/get_appimages.php";
    private String TAG;
    private int mainCategoryId;
    private int mainBgId;
    private int mainstickerCatId;
    private int mainstickerId;
    private int mainonlineid;
    public AdLoader.Builder builder;
    String ADMOB_AD_UNIT_ID;
    String AD_UNIT_ID;
    AppUtility appUtility;
    String APP_ID;
    /**
     * Upper bounds on native-ad load attempts for each chain: 6 for the first list, 6 for list 1
     * and 12 for list 2. Failed attempts count too, so fewer ads than this may be inserted.
     */
    public static int NUMBER_OF_ADS = 6;
    public static int NUMBER_OF_ADS1 = 6;
    public static int NUMBER_OF_ADS2 = 12;
    /**
     * Assigned at construction, so it is this activity. Listeners and adapters use it where an
     * inner class cannot write this.
     */
    final Context context = this;

    /**
     * Each mNativeAds list collects the ads of one chain. The matching mRecyclerViewItems list is
     * typed as Object because, once ads are inserted, it mixes Movie entries with NativeAd
     * entries.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();
    private List<NativeAd> mNativeAds1 = new ArrayList<>();
    private List<NativeAd> mNativeAds2 = new ArrayList<>();
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private int first = 0;
    private int second = 1;
    private int third = 1;



    /**
     * Setup order matters. Window flags go before setContentView, the ad builder and adds1 are
     * ready before refreshAd, txtTitle is found before the title is set, and m_Recycler1 is found
     * before offlinebg_views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature has to run before setContentView below; Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_ofbgphoto1);
        interstiaid = getString(R.string.interstial);
        APP_ID = getString(R.string.appid);
        // Initializes the Mobile Ads SDK with the app id before any ad below is requested.
        MobileAds.initialize(this, APP_ID);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        // The builder is kept in a field because refreshAd adds its listeners and options to it
        // and then builds the loader from it.
        builder = new AdLoader.Builder(offbgActivity.this, ADMOB_AD_UNIT_ID);
        adds1 = findViewById(R.id.addslay1);

        Intent intent = getIntent();
        // Missing int extras default to 0. Of these values, the later code reads only
        // mainonlineid, which picks the offline array and becomes the subcat_id of the web
        // requests, and mainBgId, which is only printed.
        mainCategoryId = intent.getIntExtra("categoryId",0);
        mainbgOFfCatname = intent.getStringExtra("bgcatname");
        mainonlineid = intent.getIntExtra("bgcatonineId", 0);
        mainBgId = intent.getIntExtra("bgcatId",0);
        mainstickerId = intent.getIntExtra("bgId",0);


        Log.d("Online id: "+mainonlineid,"Online id: "+mainonlineid);

        // Requests both ad types; whichever one loads is inflated and placed into adds1.
        refreshAd(true, true);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler2 = findViewById(R.id.recycler_view3);

        // The online grids start hidden. Only the morebtn path in initEvent3 makes online_Recycler
        // visible.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);

        // Starts loading the interstitial now, so that isLoaded can already be true when the more
        // tile is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // initComponent assigns txtTitle, so it has to run before setText on the next line, which
        // would otherwise fail on a null view.
        initComponent();

        txtTitle.setText(mainbgOFfCatname);

        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());

        // The offline grid always has two columns, whatever the screen width.
        GridLayoutManager lLayout = new GridLayoutManager(offbgActivity.this, 2);
        m_Recycler1.setLayoutManager(lLayout);

        movies = new ArrayList<>();
        // offlinebg_views binds the bundled tiles at once. getwebservices only queues the request,
        // and online_Recycler gets its adapter later, in the response callback.
        offlinebg_views();
        getwebservices();
    }


    void initComponent() {

        appUtility = new AppUtility(offbgActivity.this);
        txtTitle = findViewById(R.id.txtTitle);

        imgBack = findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Const.onlineimg is a static shared field, so it is zeroed before the activity
                // finishes.
                Const.onlineimg = 0;

                offbgActivity.this.finish();

            }
        });


    }

    public static class Utility {
        /**
         * Converts the screen width to dp and divides it by 100, truncating. For example, 1080 px
         * at density 2.625 is about 411 dp, which gives 4 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
            int scalingFactor = 100; // You can vary the value held by the scalingFactor
            // variable. The smaller it is the more no. of columns you can display
            return (int) (dpWidth / scalingFactor);
        }
    }


    /**
     * Clears the ad list and the item list first, so a repeated call starts from empty instead of
     * appending to an earlier result.
     */
    public void getwebservices() {

        mNativeAds.clear();
        mRecyclerViewItems.clear();

        StringRequest stringRequest = new StringRequest(StringRequest.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("app_images");
                    // Integer division, so only a prefix of the array is used. For example, 40
                    // entries with Const.imgcount 2 give 20 items and webcount 20;
                    // insertAdsInMenuItems later adds one for each inserted ad.
                    Const.webcount = jsonArray.length() / Const.imgcount;
                    Log.e(TAG, "contacts.length(): " + jsonArray.length());

                    for (int i = 0; i < jsonArray.length() / Const.imgcount; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Log.d("subacatagaries " + jsonArray.getJSONObject(i), "I: " + i);
                        Log.d("subacat: " + jsonArray.getJSONObject(i), "I: " + jsonObject.getString("thumb"));



                        // A missing key or a wrong type throws JSONException. The catch below
                        // keeps the items already added, and loadNativeAd and loadMenu still run
                        // with that partial list.
                        Movie data = new Movie(jsonObject.getInt("id"),
                                jsonObject.getString("name"),
                                jsonObject.getString("image"),
                                jsonObject.getString("thumb"));


                        mRecyclerViewItems.add(data);

                        System.out.println(jsonObject.getString("image"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The ad chain is asynchronous. loadMenu below runs at once with the web items
                // alone; once the ads are inserted into mRecyclerViewItems, loadNativeAd runs it
                // again.
                if (mRecyclerViewItems != null) {
                    loadNativeAd();
                }

                // This runs after a parse failure too, so online_Recycler gets an adapter even
                // when the list is empty.
                loadMenu();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the failure is logged and a toast tells the user. loadMenu
                // is not reached, so online_Recycler gets no adapter.
                Log.d("error: " + error, "error: " + error);
                Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id is sent as its decimal string; for example, 96 becomes "96".
                params.put("subcat_id", mainonlineid + "");
                Log.d("params: " + params, "params: " + params);
                return params;
            }
        };

        // Every call uses the app's one request queue.
        AppUtility.requestQueue(this).add(stringRequest);

    }


    /**
     * Same request as getwebservices, but it fills mRecyclerViewItems2 with the first length /
     * Const.imgcount2 entries, leaves Const.webcount unchanged and feeds online_Recycler2 through
     * loadMenu2.
     */
    public void getwebservices2() {

        mNativeAds2.clear();
        mRecyclerViewItems2.clear();


        StringRequest stringRequest1 = new StringRequest(StringRequest.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {

                    JSONObject jsonRootObject = new JSONObject(response);
                    JSONArray jsonArray = jsonRootObject.getJSONArray("app_images");

                    Log.e(TAG, "contacts.length(): " + jsonArray.length());

                    for (int i = 0; i < jsonArray.length() / Const.imgcount2; i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        Log.d("subacatagaries " + jsonArray.getJSONObject(i), "I: " + i);
                        Log.d("subacat: " + jsonArray.getJSONObject(i), "I: " + jsonObject.getString("thumb"));




                        Movie data = new Movie(jsonObject.getInt("id"),
                                jsonObject.getString("name"),
                                jsonObject.getString("image"),
                                jsonObject.getString("thumb"));


                        mRecyclerViewItems2.add(data);

                        System.out.println(jsonObject.getString("image"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mRecyclerViewItems2 != null) {
                    loadNativeAd2();
                }

                // As in getwebservices, this binds the web items alone right away, and the
                // twelve-attempt ad chain binds them again after inserting its ads.
                loadMenu2();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error: " + error, "error: " + error);
                Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("subcat_id", mainonlineid + "");
                Log.d("params: " + params, "params: " + params);
                return params;
            }
        };

        AppUtility.requestQueue(this).add(stringRequest1);

    }


    /**
     * Returns at once when both flags are false. Otherwise it registers a loaded listener for each
     * requested ad type on the shared builder, sets muted video options, then builds the loader
     * and issues one request.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        Log.d("requestAppInstallAds: " + requestAppInstallAds, "requestAppInstallAds: " + requestAppInstallAds);
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                    // Show the app install ad.
                    if (offbgActivity.this == null) {
                        return;
                    }


                    NativeAppInstallAdView adView = (NativeAppInstallAdView) offbgActivity.this
                            .getLayoutInflater()
                            .inflate(R.layout.small_app_install, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    // Clearing adds1 first keeps at most one ad view in the slot; a later ad
                    // replaces the earlier one.
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {

                    // Show the content ad.
                    if (offbgActivity.this == null) {
                        return;
                    }


                    NativeContentAdView adView = (NativeContentAdView) offbgActivity.this
                            .getLayoutInflater()
                            .inflate(R.layout.smal_content, null);
                    populateContentAdView(contentAd, adView);
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }


        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // A failed load is ignored, so adds1 keeps whatever it already shows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {

        // Get the video controller for the ad.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        // The asset views are registered on the ad view before setNativeAd at the end, so the SDK
        // links the headline, body and button to this ad.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Apps can check the VideoController's hasVideoContent property to determine if
        // the NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            // Without video, the static image view takes the place of the media view and shows the
            // ad's first image.
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAppInstallAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    private void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // When the ad has no images, the image view is left as inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        adView.setNativeAd(nativeContentAd);
    }


    public void offlinebg_views() {
        System.out.println("mainBgId" + mainBgId);
        // mainonlineid must equal one of the bgCategoryIds entries, because initEvent3 below calls
        // into bgadapter. Entry i selects FileNameStrings(i + 1), so the array chosen follows the
        // entry's position, not its numeric value.
        if (mainonlineid == bgCategoryIds[0]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings1, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[1]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings2, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[2]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings3, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[3]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings4, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[4]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings5, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[5]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings6, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[6]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings7, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[7]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings8, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[8]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings9, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[9]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings10, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[10]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings11, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[11]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings12, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[12]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings13, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[13]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings14, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[14]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings15, FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[15]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings16, FileNameStringsnm1);
        }
        // The adapter is set before initEvent3 runs because initEvent3 attaches its click listener
        // to this same bgadapter.
        m_Recycler1.setAdapter(bgadapter);
        initEvent3();

    }


    /**
     * Spreads the ads evenly through the web items. For example, 20 items and 6 ads give an offset
     * of 20/6+1 = 4, and ads go in at 0, 4, 8, 12, 16 and 20; each insert shifts the later items,
     * so three Movie entries fall between ads. The last index never exceeds the list size.
     */
    private void insertAdsInMenuItems2() {
        // With no ads it returns early, which also keeps the offset division from dividing by
        // zero.
        if (mNativeAds2.size() <= 0) {
            return;
        }

        int offset = (mRecyclerViewItems2.size() / mNativeAds2.size()) + 1;
        int index = 0;

        for (NativeAd ad : mNativeAds2) {

            mRecyclerViewItems2.add(index, ad);
            index = index + offset;
        }
    }

    /**
     * Twelve-attempt version of loadNativeAd for the second list. When done, it inserts into
     * mRecyclerViewItems2 and rebinds online_Recycler2 through loadMenu2.
     */
    private void loadNativeAd2(final int adLoadCount) {

        if (adLoadCount >= NUMBER_OF_ADS2) {
            insertAdsInMenuItems2();
            loadMenu2();
            return;
        }

        // A new AdLoader is built for each attempt, and each of its three callbacks starts the
        // next attempt with the count raised by one.
        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds2.add(ad);
                        loadNativeAd2(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        loadNativeAd2(adLoadCount + 1);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    private void loadNativeAd2() {
        loadNativeAd2(0);
    }

    /**
     * Uses the same even spacing as insertAdsInMenuItems2. It also raises Const.webcount once for
     * each ad, so webcount ends as the number of web items plus inserted ads; for example, 20 + 6
     * = 26.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds) {


            mRecyclerViewItems.add(index, ad);
            index = index + offset;
            Const.webcount = Const.webcount + 1;
        }
    }

    /**
     * Ads load one at a time. Each load, whether it succeeds or fails, starts the next one.
     * Failures count toward NUMBER_OF_ADS, so the chain always ends after that many attempts, and
     * mNativeAds may hold fewer ads than that. Insertion runs only once, after the last attempt,
     * and loadMenu then binds the list again.
     */
    private void loadNativeAd(final int adLoadCount) {

        // The base case: insert whatever ads arrived, then rebind online_Recycler so the ads
        // appear.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        loadNativeAd(adLoadCount + 1);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Starts the chain at attempt zero; getwebservices calls this after parsing.
     */
    private void loadNativeAd() {
        loadNativeAd(0);
    }


    /**
     * Same spacing rule for the third list, raising Const.webcount1 for each inserted ad.
     */
    private void insertAdsInMenuItems1() {
        if (mNativeAds1.size() <= 0) {
            return;
        }

        int offset = (mRecyclerViewItems1.size() / mNativeAds1.size()) + 1;
        int index = 0;
        for (NativeAd ad : mNativeAds1) {


            mRecyclerViewItems1.add(index, ad);
            index = index + offset;
            Const.webcount1 = Const.webcount1 + 1;
        }
    }

    /**
     * Six-attempt chain for mRecyclerViewItems1. When done it only inserts the ads and binds no
     * view.
     */
    private void loadNativeAd1(final int adLoadCount) {

        if (adLoadCount >= NUMBER_OF_ADS1) {
            insertAdsInMenuItems1();
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        mNativeAds1.add(ad);
                        loadNativeAd1(adLoadCount + 1);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        loadNativeAd1(adLoadCount + 1);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    private void loadNativeAd1() {
        loadNativeAd1(0);
    }


    /**
     * Builds a fresh BgsublistAdapter over mRecyclerViewItems on every call. It runs once right
     * after the web response and again when the ad chain finishes, so the second call replaces the
     * adapter.
     */
    private void loadMenu() {
        mRecyclerViewItems = getRecyclerViewItems();
        // Two vertical staggered columns, so tiles of different heights pack without row
        // alignment.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler.setLayoutManager(mLayoutManager);
        // Tells RecyclerView that item changes do not alter the view's own size.
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setDrawingCacheEnabled(true);
        myPhotoAdapter = new BgsublistAdapter(this, mRecyclerViewItems);
        online_Recycler.setAdapter(myPhotoAdapter);


        // Both the bottom and the top callbacks are empty, so reaching either end of the list does
        // nothing.
        myPhotoAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
            }
        });


        myPhotoAdapter.setOnTopReachedListener(new OnTopReachedListener() {
            @Override
            public void onTopReached(int position) {

            }
        });


    }


    /**
     * Same as loadMenu, but for online_Recycler2 with a Bgsublisttwo adapter. It also clears the
     * background.
     */
    private void loadMenu2() {
        mRecyclerViewItems2 = getRecyclerViewItems2();
        StaggeredGridLayoutManager mLayoutManager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler2.setLayoutManager(mLayoutManager2);
        online_Recycler2.setHasFixedSize(true);
        online_Recycler2.setDrawingCacheEnabled(true);
        myPhotoAdapter2 = new Bgsublisttwo(this, mRecyclerViewItems2);
        online_Recycler2.setAdapter(myPhotoAdapter2);
        // View.setBackground exists only from API 16, hence the version check.
        if (mRecyclerViewItems2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            online_Recycler2.setBackground(null);
        }

    }


    /**
     * The getters return the field lists themselves, so changes made through them change what the
     * adapters were given.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }

    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }

    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }


    /**
     * The click listener receives the drawable id of the tapped tile. The more tile leads to the
     * online grid or to a no-network dialog; any other id is applied as the background.
     */
    private void initEvent3() {


        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View v, int resId) {


                Log.d("apprssId: " + resId, "apprssId: " + resId);
                if (resId == R.drawable.morebtn) {

                    // Only an active Wi-Fi or mobile network counts as a connection here.
                    // Otherwise the dialog below is shown and the grids stay as they are.
                    if (InternetConnection.checkConnection(offbgActivity.this)) {
                        // If the interstitial is ready it is shown, and the grids switch in
                        // onAdClosed. If it is not, the grids switch at once and no ad is shown.
                        if (mInterstitialAd.isLoaded()) {
                            displayInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {

                                @Override
                                public void onAdLoaded() {
                                    Log.i("Ads", "onAdLoaded");
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    Log.i("Ads", "onAdFailedToLoad");

                                }

                                @Override
                                public void onAdOpened() {
                                    Log.i("Ads", "onAdOpened");
                                }

                                @Override
                                public void onAdLeftApplication() {
                                    Log.i("Ads", "onAdLeftApplication");
                                }

                                @Override
                                public void onAdClosed() {
                                    Log.i("Ads", "onAdClosed");

                                    // After the ad closes, only online_Recycler stays visible.
                                    // loadIntAdd then requests a new interstitial so a later tap
                                    // can show one again.
                                    m_Recycler1.setVisibility(View.INVISIBLE);
                                    online_Recycler.setVisibility(View.VISIBLE);
                                    online_Recycler2.setVisibility(View.INVISIBLE);
                                    loadIntAdd();

                                }

                            });
                        }
                        else {

                            m_Recycler1.setVisibility(View.INVISIBLE);
                            online_Recycler.setVisibility(View.VISIBLE);
                            online_Recycler2.setVisibility(View.INVISIBLE);

                        }
                    } else {

                        // Cancelable dialog with one button, which also cancels it. Nothing else
                        // changes, so the user can tap the more tile again once online.
                        final Dialog dialog1 = new Dialog(offbgActivity.this);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.appclose1);
                        TextView text2 = dialog1.findViewById(R.id.textView);
                        text2.setText("No Internet. Check Your Connection.");
                        text2.setGravity(Gravity.CENTER);
                        dialog1.setCancelable(true);

                        Button dialogButton1 = dialog1.findViewById(R.id.button);
                        // if button is clicked, close the custom dialog
                        dialogButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.cancel();

                            }
                        });
                        dialog1.show();

                    }


                } else {

                    // Every id other than morebtn is a bundled drawable id from the arrays above.
                    addBgItem(resId);
                }
            }
        });
    }


    /**
     * Shows the interstitial when it is loaded. Otherwise it starts a new load, but only when none
     * is in progress and none is loaded.
     */
    public void displayInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }


    }


    /**
     * Always issues a new request, replacing any load already in progress.
     */
    private void loadIntAdd() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        Log.d("appp load", "loading 1");

    }


    /**
     * Clears the cache directory, decodes the drawable, copies it through an identity matrix at
     * the same size and sets the Const flags. Then it opens bgpreview. This activity finishes only
     * on versions below API 16.
     */
    private void addBgItem(int resId) {

        // Runs before the decode, so the cache is cleared before the new background is stored in
        // Const.background_view.
        deleteCache(context);
        // resId is a drawable id taken from the offline arrays, so it decodes straight from
        // resources.
        Const.background_view = BitmapFactory.decodeResource(offbgActivity.this.getResources(), resId);

        Matrix matrix = new Matrix();

        // The Matrix is left as the identity, so the copy has the same width and height as the
        // decoded image.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0,Const.background_view.getWidth(),Const.background_view.getHeight(), matrix, true);

        // These static fields are set before startActivity, so they are already in place when
        // bgpreview is created.
        Const.nav = 0;
        Const.bglock = 1;
        Const.bgval = 1;
        Const.bgs = 0;


        Intent i = new Intent(getApplication(), bgpreview.class);

        // ActivityOptions.makeCustomAnimation was added in API 16. On those versions the zoom
        // transition is used and this activity stays on the back stack.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            startActivity(i, ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out).toBundle());
        } else {
            startActivity(i);

            finish();
        }

    }

    /**
     * Any exception from the deletion is swallowed, so a failed cache clear never stops the
     * background from being applied.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns true only when everything under dir and dir itself were
     * removed. It stops at the first child that fails, leaving the rest, and returns false for
     * null or for a path that is neither file nor directory. Called on the cache directory, it
     * also removes that directory itself.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. For example, 2000x1000 with
     * maxSize 500 gives ratio 2.0, so 500x250; 1000x2000 gives ratio 0.5, so 250x500. A square
     * image takes the else branch and becomes maxSize on both sides.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Treats the device as online only when an active network exists and its type is Wi-Fi or
     * mobile. Any other type, or no active network, returns false.
     */
    public static class InternetConnection {

        /**
         * CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }


            }

            return false;
        }
    }
}
