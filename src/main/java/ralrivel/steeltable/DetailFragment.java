/*
 * Shows a detail screen with a banner ad slot that fills only when the device is online, and opens
 * an item detail screen on request. Each start rebuilds the connection checker, finds the ad
 * layout and creates the local database helper. The banner path reads ad ids from the Firebase
 * root, or from DeveloperKey if the read is cancelled, then places an AdView in the layout. The
 * layout stays hidden until an ad loads. ShowDetail uses the helper set in onStart, so it must run
 * after the fragment has started.
 */
package ralrivel.steeltable;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tordara.database.myDBClass;
import com.tordara.library.InternetStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailFragment extends Fragment{
    private myDBClass myDb;
    private AdView adView;
    private LinearLayout layout;
    private InternetStatus internetStatus;
    private DatabaseReference databaseReference;

    public DetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    @Override
    public void onStart(){
        super.onStart();
        internetStatus = new InternetStatus(getActivity());
        layout = (LinearLayout) getView().findViewById(R.id.adsLayout);
        // When offline, the ad slot is collapsed and no Firebase read is made.
        if(isHaveAdMob() == true){
            loadBannerAd();
        }else{
            layout.setVisibility(View.GONE);
        }
        // Created after the ad request starts; ShowDetail reads this helper, so it is null until
        // the first start.
        myDb = new myDBClass(getActivity());
    }

    public Fragment ShowDetail(String _universal, int _index) {
        String _std, _item, _picture;
        // Rows of Standard_Shape that match _universal. _index picks one row, so it must be below
        // the list size, and that row must hold Item, Standard and Picture because toString is
        // called on each value.
        ArrayList<HashMap<String, String>> _items = myDb.SelectByStandard("Standard_Shape",_universal);
        _item = _items.get(_index).get("Item").toString();
        _std = _items.get(_index).get("Standard").toString();
        _picture = _items.get(_index).get("Picture").toString();

        Fragment itemDetailFragment = new ItemDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("post", _item);
        bundle.putString("std", _std);
        bundle.putString("pic", _picture);
        itemDetailFragment.setArguments(bundle);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Replacing content_frame and adding the change to the back stack lets Back return to this
        // fragment.
        ft.replace(R.id.content_frame, itemDetailFragment);
        ft.addToBackStack(null);
        ft.commit();
        return itemDetailFragment;
    }


    private boolean isHaveAdMob(){
        if (internetStatus.isConnected() == true) {
            return true;
        }
        return false;
    }

    private void loadBannerAd(){
        //read ad ids from database, fall back to built-in ids
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // The root is read once for each start; later remote changes reach no listener.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The root is expected to be a map holding MOBILE_ADS, the app id passed to
                // initialize, and ADS_BANNER, the banner unit id.
                Map<String, Object> value = (Map<String, Object>) snapshot.getValue();
                MobileAds.initialize(getActivity().getApplicationContext(), value.get("MOBILE_ADS").toString()); //Activation
                setAdMobBanner(value.get("ADS_BANNER").toString());
            }
            @Override
            public void onCancelled(DatabaseError error) {
                // A cancelled read falls back to the built-in DeveloperKey ids, in the same order:
                // initialize first, then the banner.
                MobileAds.initialize(getActivity().getApplicationContext(), DeveloperKey.Mobile_ADS); //Activation
                setAdMobBanner(DeveloperKey.ADS_BANNER);
            }
        });
    }

    //#region Set AdMob Banner
    private void setAdMobBanner(String _UnitIDBanner){

        InternetStatus internetStatus = new InternetStatus(getActivity());
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        //create and prepare Banner
        adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(_UnitIDBanner);
        // Kept hidden until onAdLoaded, so an unfilled slot takes no space.
        layout.setVisibility(View.GONE);
        // The banner of an earlier start gives way to this one.
        layout.removeAllViews();
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Connectivity is checked again here, because the Firebase callback can arrive well after
        // the check in onStart.
        if(internetStatus.isConnected() == true) {
            adView.loadAd(adRequest);
        }

        //Banner Listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only a successful load reveals the slot; a failed load leaves it gone.
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
    }
    //#endregion
}
