/*
 * Builds an expandable list of shape groups from the local database and opens the tapped shape in
 * the detail fragment, while showing or reloading two interstitial ads on a schedule set by the
 * tap count. Each ad's unit id comes from a one-time read of the Firebase root, with a constant
 * used if that read is cancelled. The fragment's view is created first, then onActivityCreated
 * sets up the ads and the list. The header array links the two parts: a group position from a
 * click is turned back into a standard name through it.
 */
package ralrivel.steeltable;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tordara.adapter.AdapterExpandList;
import com.tordara.database.myDBClass;
import com.tordara.library.Child;
import com.tordara.library.Group;
import com.tordara.library.InternetStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MenuFragment extends Fragment {

    private ExpandableListView ExpandList;
    private ArrayList<Group> ExpListItems;
    private myDBClass myDb;
    private AdapterExpandList ExpAdapter;
    /**
     * Standard names in the order the query returns them; index i is the name of group i, which is
     * what lets openSteelDetail map groupPosition to a name.
     */
    private String[] header;
    /**
     * Each load replaces these fields with a new InterstitialAd and request, so a show always acts
     * on the most recently created ad.
     */
    private InterstitialAd intAd, intAdExit;
    private AdRequest intRequest, intRequestExit;
    private InternetStatus internetStatus;
    private DatabaseReference  databaseReference;
    private int tapCount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        internetStatus = new InternetStatus(getActivity());
        // tapCount counts shape taps starting at 1; openSteelDetail bumps it after each tap, and
        // selectChildItem uses it to pick when to load or show ads.
        tapCount = 1;
        setAdMob();
        // setMenu calls getView(), which only has a value once onCreateView has returned, so the
        // list is built here and not in onCreateView.
        setMenu();
    }

    private void setMenu() {
        myDb = new myDBClass(getActivity());
        ExpandList = (ExpandableListView)getView().findViewById(R.id.lv_menu);
        ExpListItems = SetStandardGroups();
        ExpAdapter = new AdapterExpandList(getActivity(), ExpListItems);
        ExpandList.setAdapter(ExpAdapter);
        ExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                selectChildItem(groupPosition, childPosition);
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        ExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                selectGroupItem(groupPosition);
                // Returning false keeps the list's own expand and collapse of the group on each
                // click.
                return false;
            }
        });
    }
    private ArrayList<Group> SetStandardGroups() {

        ArrayList<String> std = myDb.SelectStandardName("Standard_Shape");
        header = std.toArray(new String[std.size()]);

        final ArrayList<Group> list = new ArrayList<Group>();
        ArrayList<Child> ch_list;

        int size;
        for(int i = 0; i < header.length; i++){
            final Group gru = new Group();
            gru.setName(header[i]);
            // The lowercased group name is used as a drawable name; getIdentifier returns 0 when
            // no such drawable exists.
            gru.setImage(getResources().getIdentifier(header[i].toLowerCase(),
                    "drawable", getActivity().getPackageName()));
            ArrayList<HashMap<String,String>> shape = myDb.SelectByStandard("Standard_Shape",header[i]);
            size = shape.size();
            ch_list = new ArrayList<Child>();
            for(int j=0; j < size; j++){
                final Child ch = new Child();
                ch.setName(shape.get(j).get("Type").toString());
                ch.setMaterial(shape.get(j).get("Material").toString());
                // Unlike the group image, the Picture column is used as the drawable name exactly
                // as stored, with no lowercasing.
                ch.setImage(getResources().getIdentifier(shape.get(j).get("Picture"),
                        "drawable", getActivity().getPackageName()));
                ch_list.add(ch);
            }
            gru.setItems(ch_list);
            list.add(gru);
        }
        return list;
    }

    private boolean isHaveAdMob(){
        if (internetStatus.isConnected()){
            return true;
        }
        return false;
    }

    private void selectChildItem(int groupPosition, int childPosition) {
        // With tapCount starting at 1, taps 4, 10, 16 and so on reload the screen ad, and taps 3, 6,
        // 12, 18 and so on try to show one.
        if(tapCount % 6 == 4){
            loadInterstitialAd();
        }
        else if(tapCount == 3 || tapCount % 6 == 0){
            if(isHaveAdMob()){
                // The child position picks the ad: tap 3 on child 2 shows the exit ad, while tap 6
                // on child 1 shows the screen ad.
                if(childPosition % 2 == 0){
                    showExitAd();
                }
                else{
                    showInterstitialAd();
                }
            }
        }
        // The detail opens on every tap, ad or not, and tapCount is only bumped there, so the
        // checks above see the count for this tap.
        openSteelDetail(groupPosition, childPosition);
    }

    private void openSteelDetail(int groupPosition, int childPosition) {
        tapCount++;
        ((DetailFragment)getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_detail)).ShowDetail(header[groupPosition], childPosition);
    }

    private void selectGroupItem(int groupPosition) {
    }

    private void setAdMob(){
        // Both ads begin loading at startup, so by the first show on tap 3 one may already be
        // ready.
        loadInterstitialAd();
        loadExitAd();
    }
    private void loadInterstitialAd() {
        intRequest = new AdRequest.Builder().build();
        intAd = new InterstitialAd(getActivity());
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // The root is read once, so the unit id is set once on each new ad.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The root value is read as a map of strings; its ADS_SCREEN entry is the screen
                // ad's unit id.
                Map<String,String> data = (Map<String, String>) dataSnapshot.getValue();
                intAd.setAdUnitId(data.get("ADS_SCREEN").toString());
                intAd.loadAd(intRequest);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the read is cancelled, the built-in constant is used so the ad still loads.
                intAd.setAdUnitId(DeveloperKey.ADS_SCREEN);
                intAd.loadAd(intRequest);
            }
        });
    }

    private void loadExitAd() {
        intRequestExit = new AdRequest.Builder().build();
        intAdExit = new InterstitialAd(getActivity());
        databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Map<String,String> data = (Map<String, String>) dataSnapshot.getValue();
                // Same as the screen ad, but the ADS_EXIT entry and constant are used.
                intAdExit.setAdUnitId(data.get("ADS_EXIT").toString());
                intAdExit.loadAd(intRequestExit);
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                intAdExit.setAdUnitId(DeveloperKey.ADS_EXIT);
                intAdExit.loadAd(intRequestExit);
            }
        });
    }
    private void showInterstitialAd(){
        // When no ad is ready yet, nothing is shown and a fresh load starts, so a later scheduled
        // tap can show it.
        if(intAd.isLoaded()){
            intAd.show();
            // Once the shown ad is closed, a new one is loaded, so a later scheduled tap has one
            // ready.
            intAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                }
            });
        }
        else {
            loadInterstitialAd();
        }
    }

    private void showExitAd(){
        if(intAdExit.isLoaded()){
            intAdExit.show();
            intAdExit.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadExitAd();
                }
            });
        }
        else {
            loadExitAd();
        }
    }
}
