/*
 * Shows the background images of one category in two grids: bundled drawables chosen by the
 * category id from the launching intent, and an online list filled from a POST web request.
 * Tapping the last "more" tile switches to the online grid when a network is present, or shows a
 * dialog when none is. Tapping any other bundled tile decodes that drawable into the shared
 * Const.background_view, hands it to the Echo views and closes this screen. Native ads appear in
 * two places: refreshAd fills the adds1 frame, and a chain of up to three loads in loadNativeAd is
 * merged into the online list. The online list is shown once right after parsing and rebuilt with
 * ads once that chain ends.
 */
package com.TalroRix.Night.PhotoEditor;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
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
import com.android.volley.Request;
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
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class echoinnersubbgActivity extends AppCompatActivity{
    MybgAdapter myPhotoAdapter;
    private RecyclerView m_Recycler1;
    offMainBgadapter bgadapter;
    /**
     * Category id from the "bgcatonineId" extra, defaulting to 0. It picks the bundled drawable
     * set in offlinebg_views and is sent as subcat_id in the web request, so both grids show the
     * same category.
     */
    private int mainonlineid;
    AppUtility appUtility;
    private int mainCategoryId, mainBgId, mainstickerId, mainstickerCatId;

    private RecyclerView online_Recycler;
    private echoOnlinebgAdapter myPhotoAdapter2;
    private TextView txtTitle;
    private LinearLayout imgBack;
    private AdRequest adRequest;
    private Bitmap mDagDag_fr;
    private List<Movie> movies;
    private InterstitialAd mInterstitialAd;
    int mNoOfColumns;
    private String interstiaid;
    public AdLoader.Builder builder;
    private RewardedVideoAd rewardedVideoAd;
    String AD_UNIT_ID,APP_ID;
    private FrameLayout adds1;

    int[] FileNamevalue = {1,2,3,4,5,6,7,8,9,10};

    /**
     * How many native ad requests the loadNativeAd chain makes. Each attempt counts whether it
     * loads or fails, so at most this many ads are inserted into the online list.
     */
    public static int NUMBER_OF_ADS = 3;
    private String ADMOB_AD_UNIT_ID;
    /**
     * Rows for the online grid: Movie entries parsed from the web response, with NativeAd entries
     * inserted between them. This list is what gets passed to echoOnlinebgAdapter.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Native ads collected by the loadNativeAd chain. The list is cleared before each web request,
     * so ads from an earlier request are not reused.
     */
    private List<NativeAd> mNativeAds = new ArrayList<>();

    /**
     * Each bundled set holds five background drawables followed by morebtn. That last tile opens
     * the online grid instead of being applied (see initEvent3).
     */
    int[] FileNameStrings3 = {

            R.drawable.walls1,R.drawable.walls2,R.drawable.walls3,R.drawable.walls4,R.drawable.walls5,
            R.drawable.morebtn
    };
    /**
     * Labels passed with every drawable set. Its six entries match the six tiles of each set.
     */
    String[] FileNameStringsnm1 = {"1","2","3","4","5","6"};

    int[] FileNameStrings2 = {
            R.drawable.walls11,R.drawable.walls12,R.drawable.walls13,R.drawable.walls14,R.drawable.walls15,
            R.drawable.morebtn
    };

    int[] FileNameStrings10 = {
            R.drawable.walls21,R.drawable.walls22,R.drawable.walls23,R.drawable.walls24,R.drawable.walls25,
            R.drawable.morebtn
    };

    int[] FileNameStrings4 = {
            R.drawable.walls31,R.drawable.walls32,R.drawable.walls33,R.drawable.walls34,R.drawable.walls35,
            R.drawable.morebtn
    };

    int[] FileNameStrings5 = {
            R.drawable.walls41,R.drawable.walls42,R.drawable.walls43,R.drawable.walls44,R.drawable.walls45,
            R.drawable.morebtn
    };

    int[] FileNameStrings6 = {
            R.drawable.walls51,R.drawable.walls52,R.drawable.walls53,R.drawable.walls54,R.drawable.walls55,
            R.drawable.morebtn
    };

    int[] FileNameStrings7 = {
            R.drawable.walls61,R.drawable.walls62,R.drawable.walls63,R.drawable.walls64,R.drawable.walls65,
            R.drawable.morebtn
    };

    int[] FileNameStrings8 = {
            R.drawable.walls71,R.drawable.walls72,R.drawable.walls73,R.drawable.walls74,R.drawable.walls75,
            R.drawable.morebtn
    };
    int[] FileNameStrings9 = {
            R.drawable.walls81,R.drawable.walls82,R.drawable.walls83,R.drawable.walls84,R.drawable.walls85,
            R.drawable.morebtn
    };
    int[] FileNameStrings1 = {
            R.drawable.walls91,R.drawable.walls92,R.drawable.walls93,R.drawable.walls94,R.drawable.walls95,
            R.drawable.morebtn
    };
    int[] FileNameStrings11 = {
            R.drawable.walls101,R.drawable.walls102,R.drawable.walls103,R.drawable.walls104,R.drawable.walls105,
            R.drawable.morebtn
    };

    int[] FileNameStrings12 = {
            R.drawable.walls121,R.drawable.walls122,R.drawable.walls123,R.drawable.walls124,R.drawable.walls125,
            R.drawable.morebtn
    };
    int[] FileNameStrings13 = {
            R.drawable.walls111,R.drawable.walls112,R.drawable.walls113,R.drawable.walls114,R.drawable.walls115,
            R.drawable.morebtn
    };
    int[] FileNameStrings14 = {
            R.drawable.walls131,R.drawable.walls132,R.drawable.walls133,R.drawable.walls134,R.drawable.walls135,
            R.drawable.morebtn
    };
    int[] FileNameStrings15 = {
            R.drawable.bgs_o1,R.drawable.bgs_o2,R.drawable.bgs_o3,R.drawable.bgs_o4,R.drawable.bgs_o5,
            R.drawable.morebtn
    };
    int[] FileNameStrings16 = {
            R.drawable.bgs_m1,R.drawable.bgs_m2,R.drawable.bgs_m3,R.drawable.bgs_m4,R.drawable.bgs_m5,
            R.drawable.morebtn
    };


    /**
     * Category ids matched in order by offlinebg_views: index 0 selects FileNameStrings1, index 1
     * selects FileNameStrings2, and so on up to index 15 and FileNameStrings16. For example, an
     * extra of 33 matches index 2 and shows FileNameStrings3.
     */
    int[] bgCategoryIds = {29,30,33,35,96,31,38,39,37,40,34,28,32,36,41,42};
    String mainbgOFfCatId;
    private String mainbgOFfCatname;
    String url = "https://www.appservice.example/service/webservice/get_appimages.php";
    /**
     * The activity itself, kept in a field so anonymous listeners and adapters can use it as their
     * Context.
     */
    final Context context = this;
    private String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, so the title and fullscreen
        // settings come first.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto2);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        // Intent extras that are absent default to 0, or to null for the category name. A null
        // name leaves the title text empty.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);

        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        // The interstitial is requested as soon as the screen opens, so it may already be loaded
        // when needed.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        // This builder is shared with refreshAd, which registers its listeners on it and builds
        // the loader. The ads for the online list use separate builders in loadNativeAd.
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);
        adds1 = findViewById(R.id.addslay1);
        // initComponent has to run before the title is set below, because that is where txtTitle
        // is looked up.
        initComponent();
        refreshAd(true, true);
        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(gridLayoutManager);

        movies = new ArrayList<>();

        // The bundled grid is filled synchronously first. The web request then starts, and its
        // results land in online_Recycler, which the more tile makes visible.
        offlinebg_views();


        getwebservices();


    }

    void initComponent() {

        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Clears the previous rows and ads, then posts subcat_id to the image service through the
     * shared Volley queue. Parsing, the ad chain and list display all happen in the response
     * callback on the main thread.
     */
    public void getwebservices() {
        mNativeAds.clear();
        mRecyclerViewItems.clear();
        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    //this method will give the response from request
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            // Getting JSON Array node
                            JSONArray jsonArray = jsonObj.getJSONArray("app_images");
                            // Only the first length / Const.imgcount entries are used, using
                            // integer division. For example, 40 entries with imgcount 4 give
                            // webcount 10 and parse indexes 0 to 9.
                            Const.webcount = (jsonArray.length() / Const.imgcount);
                            Log.e(TAG, "contacts.length(): " + jsonArray.length());
                            for (int i = 0; i < jsonArray.length() / Const.imgcount; i++ ) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.d("subacatagaries " + jsonArray.getJSONObject(i), "I: " + i);
                                Log.d("subacat: " + jsonArray.getJSONObject(i), "I: " + jsonObject.getString("thumb"));
                                // Each row needs id, name, image and thumb. A missing key throws
                                // JSONException, which ends the loop while keeping the rows
                                // already added.
                                Movie movie = new Movie(jsonObject.getInt("id"), jsonObject.getString("name"),
                                        jsonObject.getString("image"), jsonObject.getString("thumb"));
                                mRecyclerViewItems.add(movie);

                                System.out.println(jsonObject.getString("image"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (mRecyclerViewItems != null) {
                            // Starts the asynchronous ad chain. When it finishes, it inserts the
                            // ads and calls loadMenu3 a second time.
                            loadNativeAd();
                        }

                        // Shows the parsed images at once, before any native ad has arrived.
                        loadMenu3();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the failure is logged and a toast tells the user. No ads
                // are requested and the online list is not shown.
                Log.d("error: " + error, "error: "+ error);
                Toast.makeText(context, "Online images could not be loaded.", Toast.LENGTH_SHORT).show();
            }
        }) {



            // Volley calls this when building the POST body. The single field carries mainonlineid
            // as text, so 29 becomes "29".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating parameters
                Map<String, String> params = new HashMap<String, String>();

                //Adding parameters
                params.put("subcat_id", ""+mainonlineid);
                Log.d("params: " + params, "params: "+ params);
                //returning parameters
                return params;
            }
        };

        //adding the string request to request queue
        AppUtility.requestQueue(this).add(strReq);

    }

    /**
     * Binds the current rows to online_Recycler in a two-column vertical staggered grid. It runs
     * once after parsing and again after ads are inserted, and each call creates a fresh adapter
     * so the second call also shows the ads.
     */
    private void loadMenu3() {
        mRecyclerViewItems = getRecyclerViewItems();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        online_Recycler.setLayoutManager(gridLayoutManager);
        // A fixed size lets the RecyclerView skip relayout of itself when adapter contents change.
        online_Recycler.setHasFixedSize(true);
        online_Recycler.setDrawingCacheEnabled(true);

        myPhotoAdapter2 = new echoOnlinebgAdapter(echoinnersubbgActivity.this, mRecyclerViewItems);
        online_Recycler.setAdapter(myPhotoAdapter2);
        if (mRecyclerViewItems != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                online_Recycler.setBackground(null);
            }
        }


    }

    /**
     * Spreads the collected ads evenly through the rows, starting at position 0. For example, 10
     * movies and 3 ads give offset 10/3+1 = 4, so ads land at positions 0, 4 and 8 of the growing
     * list, for 13 rows in all.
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
            // Each inserted ad raises Const.webcount by one, so the count covers ads as well as
            // images.
            Const.webcount++;
        }
    }

    /**
     * Loads ads one at a time by recursing from each callback, passing the attempt number forward.
     * When the count reaches NUMBER_OF_ADS, it merges the ads into the rows and redisplays them.
     */
    private void loadNativeAd(final int adLoadCount) {
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            loadMenu3();
            return;
        }

        // A new loader is built for every attempt, so each request has its own callbacks that are
        // bound to its own attempt number.
        new AdLoader.Builder(context, getString(R.string.nativeid))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        mNativeAds.add(ad);
                        loadNativeAd(adLoadCount + 1);
                    }
                }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                mNativeAds.add(ad);
                loadNativeAd(adLoadCount + 1);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("BgsublistActivity1","The previous native ad failed to load. Attempting to load "
                        + "another.");
                // Failures advance the count too, so the chain ends after three callbacks even
                // when no ad loads. In that case insertAdsInMenuItems leaves the rows unchanged.
                loadNativeAd(adLoadCount + 1);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Entry point for the ad chain, starting at attempt 0.
     */
    private void loadNativeAd() {
        loadNativeAd(0);
    }

    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }


    /**
     * Picks the bundled drawable set for mainonlineid, shows it in a two-column grid, and wires
     * tile clicks.
     */
    public void offlinebg_views() {
        System.out.println("mainBgId"+mainBgId);

        // The branches compare against bgCategoryIds by position. The first match wins and builds
        // an adapter from the matching set and the shared labels.
        if (mainonlineid == bgCategoryIds[0]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings1,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[1]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings2,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[2]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings3,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[3]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings4,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[4]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings5,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[5]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings6,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[6]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings7,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[7]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings8,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[8]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings9,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[9]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings10,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[10]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings11,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[11]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings12,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[12]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings13,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[13]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings14,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[14]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings15,FileNameStringsnm1);
        }
        else if (mainonlineid == bgCategoryIds[15]) {
            bgadapter = new offMainBgadapter(context, FileNameStrings16,FileNameStringsnm1);
        }



        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(gridLayoutManager);

        // setAdapter replaces any adapter set earlier in onCreate on the same RecyclerView.
        m_Recycler1.setAdapter(bgadapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            m_Recycler1.setBackground(null);
        // Click handling is attached to the adapter chosen above, so it has to run after the
        // adapter is assigned.
        initEvent3();
    }



    /**
     * Requests one native ad for the adds1 frame. It can accept app-install ads, content ads or
     * both, and returns without any request if neither is asked for.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        Log.d("requestAppInstallAds: " + requestAppInstallAds, "requestAppInstallAds: " + requestAppInstallAds);

        if (requestAppInstallAds) {
            // Whichever ad type arrives is inflated into its small layout and filled in, and then
            // it replaces anything already in adds1.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    if (echoinnersubbgActivity.this == null) {
                        return;
                    }
                    NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.small_app_install, null);
                    populateAppInstallAdView(appInstallAd, appInstallAdView);
                    // Clearing the frame first keeps only one ad view in adds1 at a time.
                    adds1.removeAllViews();
                    adds1.addView(appInstallAdView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    if (echoinnersubbgActivity.this == null) {
                        return;
                    }
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.smal_content, null);
                    populateContentAdView(contentAd, adView);
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure callback does nothing, so on failure adds1 keeps whatever it already shows.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the headline, body and call-to-action text into the inflated view. It then shows
     * either the video or the first image.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // A MediaView is used only when the ad carries video. Otherwise the first image goes into
        // the ImageView and the MediaView is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }

        // The ad is attached last, after all asset views are registered, so the SDK sees the
        // complete view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Fills a content ad view the same way, but image-only. The image is set only when the ad has
     * at least one.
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

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Requests a rewarded video only when none is already loaded, so repeated calls do not restart
     * a pending load.
     */
    private void loadRewardedVideoAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }

    /**
     * Handles taps on the bundled grid. The adapter reports the tapped drawable id, and the
     * morebtn id is treated specially.
     */
    private void initEvent3() {
        bgadapter.setOnItemClickListener(new offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId) {
                // The more tile does not set a background. It switches to the online grid, or
                // shows a dialog when there is no usable connection.
                if (resId == R.drawable.morebtn) {
                    if (InternetConnection.checkConnection(echoinnersubbgActivity.this)) {
                        // The offline grid is made invisible rather than gone, so it keeps its
                        // space in the layout.
                        m_Recycler1.setVisibility(View.INVISIBLE);
                        online_Recycler.setVisibility(View.VISIBLE);
                    } else {
                        // A cancelable dialog built from the appclose1 layout shows the
                        // no-internet message. Its button only dismisses it.
                        final Dialog dialog = new Dialog(echoinnersubbgActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.appclose1);
                        TextView dialog_headings = dialog.findViewById(R.id.textView);
                        dialog_headings.setText("No Internet. Check Your connection.");
                        dialog_headings.setGravity(Gravity.CENTER);
                        dialog.setCancelable(true);

                        Button button = dialog.findViewById(R.id.button);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    }

                } else {
                    // Any other tile is applied as the background, and this screen closes.
                    addBgItem(resId);
                }
            }
        });
    }

    /**
     * Decodes the chosen drawable into the shared Const.background_view, shows it in Echo.bgimg
     * and finishes. When the system reports low memory, it only shows a toast and the screen stays
     * open.
     */
    private void addBgItem(int resId) {
        if (!getAvailableMemory().lowMemory) {

            // The previous shared bitmap is recycled and cleared before decoding the new one,
            // which frees its pixels first.
            if (Const.background_view != null) {
                Const.background_view.recycle();
                Const.background_view = null;
            }
            // Empties the app cache directory before the new bitmap is decoded.
            deleteCache(context);
            if (Const.background_view == null) {
                Const.background_view = BitmapFactory.decodeResource(getResources(), resId);
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            }

            Matrix matrix = new Matrix();
            // Passes the bitmap through createBitmap with an identity matrix and filtering, so its
            // width and height stay the same.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(),
                    Const.background_view.getHeight(), matrix, true);
            // Shared flags are set before the image is shown: Const.nav becomes 0 and Const.bglock
            // becomes 1.
            Const.nav = 0;
            Const.bglock = 1;
            Echo.bgimg.setImageBitmap(Const.background_view);
            Echo.bgsview.setVisibility(View.GONE);

            finish();
        } else {
            Toast.makeText(this, "Memory Full" , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a fresh MemoryInfo filled by ActivityManager. addBgItem reads only its lowMemory
     * flag.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Deletes the cache directory recursively and ignores any exception, so a failed delete never
     * stops addBgItem.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first: it removes every child before the directory itself, and a plain file is
     * deleted directly. It returns false for null or a path that is neither a file nor a
     * directory, and it stops at the first child that cannot be deleted.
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
            // A directory is removed only after all its children are gone, because File.delete
            // fails on a non-empty directory.
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio. For
     * example, 2000x1000 with maxSize 500 gives ratio 2.0 and 500x250, and 1000x2000 gives
     * 250x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        // A square image has ratio 1, so it takes the else branch: maxSize by maxSize.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static class InternetConnection {

        /** CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo activeNetwork = conManager.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            } else {
                // not connected to the internet
                return false;
            }
            return false;
        }
    }

    public static class Utility {

        /** FOR HOME SCREEN GRID COLUMNS */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the screen width to dp and divides it by a 100 dp column, truncating. For
            // example, 1080 px at density 3.0 is 360 dp, which gives 3 columns.
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            float columnWidthDp = 100;
            return (int) (screenWidthDp / columnWidthDp);
        }
    }
}
