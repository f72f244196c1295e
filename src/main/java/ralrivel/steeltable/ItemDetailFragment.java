/*
 * Shows one steel-section table, picked by a standard string and a numeric section id taken from
 * the fragment arguments, as a list under column headers with a unit switch. onStart reads the
 * arguments and the saved "UNIT" preference. It then calls getTable, which maps the standard and
 * id to a database name, a query and a title, rebuilds the headers through setTableTitle, and
 * loads rows with getTableValues or getTableInchValues into a new myTableAdapter. Tapping the
 * switch saves the other unit to the same preference and runs getTable again, so the preference,
 * not a field, holds the current unit. Fields such as sys_unit, unit, mytitle and id are shared by
 * these methods and overwritten on every refresh.
 */
package ralrivel.steeltable;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.tordara.adapter.myTableAdapter;
import com.tordara.database.dbDataFile;
import com.tordara.library.Fx;
import com.tordara.library.ImageDrawer;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Needs the arguments "post", "std" and "pic" before it starts: onStart parses "post" as a decimal
 * integer, so a missing or non-numeric value throws there.
 */
public class ItemDetailFragment extends Fragment {
    /**
     * Icon name from the "pic" argument; ImageDrawer.getId turns it into the resource id shown in
     * the header image.
     */
    private String _pic;

    /**
     * Empty public constructor, so the framework can recreate the fragment; all input comes
     * through the arguments bundle.
     */
    public ItemDetailFragment() {
    }
    /**
     * Header cells, looked up again on every setTableTitle call; txtCol8 is found only in the
     * landscape layout, and col_8 is only written when it was found.
     */
    private TextView col_1,col_2,col_3,col_4,col_5,col_6,col_7,col_8;

    private ImageDrawer imageDrawer;

    /**
     * Reassigned by each loader call and closed at the end of a successful load, so no connection
     * is kept between refreshes.
     */
    private SQLiteDatabase mydb;

    private String mystd;
    /**
     * Written only by the switch handler, just before it is saved to the "UNIT" preference.
     */
    private String new_unit;
    /**
     * "US" selects inch headers and values; any other stored value is treated as metric. It is
     * re-read from preferences in onStart and again at the start of getTable.
     */
    private String sys_unit;
    /**
     * Header suffixes, "in." / "lb/ft" or "mm." / "kg/m", chosen in setTableTitle from sys_unit.
     */
    private String unit,weight;

    /**
     * Set only by the selector in getTable; an unknown id leaves it as it was, null on the first
     * load.
     */
    private String mytitle;
    private Switch sw;
    /**
     * Parsed section id, e.g. 105 or 308; it selects the query and whether the thickness headers
     * are split into Tw and Tf.
     */
    private int id;

    /**
     * True when the inflated layout has the eighth header cell; guards every write to col_6, col_7
     * and col_8.
     */
    private boolean isLandScape;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_show_detail,
                container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Views are looked up here rather than in onCreateView because getView() only returns the
        // inflated root after onCreateView has returned.
        sw = (Switch) getView().findViewById(R.id.unit_sw);

        SharedPreferences ActivityPreferences_sys_unit = getActivity()
                .getSharedPreferences("DIM_UNIT", Context.MODE_PRIVATE);
        // With no saved value the default "US" applies, so the first run shows inch values.
        sys_unit = ActivityPreferences_sys_unit.getString("UNIT", "US");

        // Switch enabled
        if (sys_unit.equals("US")) {
            // Unchecked means US, checked means metric; the click handler below reads the switch
            // with the same mapping.
            sw.setChecked(false);
        } else {
            sw.setChecked(true);
        }

        Bundle bundle = this.getArguments();

        String post = bundle.getString("post");
        mystd = bundle.getString("std");
        _pic = bundle.getString("pic");

        // Integer.parseInt throws NumberFormatException for a null or non-numeric "post", which
        // would crash the start.
        id = Integer.parseInt(post);

        // Must run before the title is set below, because getTable is what assigns mytitle.
        getTable(mystd, id);

        imageDrawer = new ImageDrawer(getActivity());
        ImageView mypic = (ImageView) getView().findViewById(R.id.img_icon);
        mypic.setImageResource(imageDrawer.getId(_pic));

        TextView txtTitle = (TextView) getView().findViewById(R.id.tv_name);
        txtTitle.setText(mytitle);

        // A click listener, not a change listener, so the setChecked calls above never write the
        // preference; only a user tap does.
        sw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switch enabled
                if (sw.isChecked() == false) {
                    new_unit = "US";
                } else {
                    new_unit = "METRIC";
                }

                SharedPreferences.Editor editor1 = getActivity()
                        .getSharedPreferences("DIM_UNIT", Context.MODE_PRIVATE).edit();
                editor1.putString("UNIT", new_unit);
                // commit() writes synchronously, so the getTable call right after it already reads
                // the new unit from preferences.
                editor1.commit();

                // Refresh Table Unit
                getTable(mystd, id);

            }
        });

    }

    /**
     * Rebuilds the header texts from sys_unit and id; getTable calls it after refreshing sys_unit,
     * so it must not run before sys_unit is set.
     */
    private void setTableTitle() {

        col_1 = (TextView) getView().findViewById(R.id.txtCol1);
        col_2 = (TextView) getView().findViewById(R.id.txtCol2);
        col_3 = (TextView) getView().findViewById(R.id.txtCol3);
        col_4 = (TextView) getView().findViewById(R.id.txtCol4);

        col_5 = (TextView) getView().findViewById(R.id.txtCol5);
        col_6 = (TextView) getView().findViewById(R.id.txtCol6);
        col_7 = (TextView) getView().findViewById(R.id.txtCol7);
        col_8 = (TextView) getView().findViewById(R.id.txtCol8);

        // The eighth column only exists in the landscape layout
        if ( getView().findViewById(R.id.txtCol8) != null) {
        	isLandScape = true;
        }else{
        	isLandScape = false;
        } 
        
        // Metric lengths are labelled mm but the second moments are labelled cm⁴, matching the
        // units the metric tables are read in.
        if (sys_unit.equals("US")) {// US
            unit = "in.";
            weight = "lb/ft";
            if (isLandScape) {

                col_6.setText("Ix\nin\u2074");
                col_7.setText("Iy\nin\u2074");
            }
        } else {// METRIC
            unit = "mm.";
            weight = "kg/m";
            if (isLandScape) {

                col_6.setText("Ix\ncm\u2074");
                col_7.setText("Iy\ncm\u2074");
            }
        }

        col_1.setText(" Steel Size\n");
        col_2.setText("H\n" + unit);
        col_3.setText("B\n" + unit);
        // angles and tubes have a single thickness
        if (id == 105 || id == 106 || id == 107 || id == 208 || id == 209
                || id == 210 || id == 211 || id == 305 || id == 306 || id == 307
                || id == 308 || id == 406 || id == 407 || id == 505 || id == 506
                || id == 507 || id == 508) {
            // Ids in this list get a single "T" thickness header and an empty fifth header; e.g.
            // id 208 gives "T\nin." in US mode, while 201 gives separate Tw and Tf headers.
            col_4.setText("T\n" + unit);
            col_5.setText("\n");
        } else {
            // TW
            col_4.setText("Tw\n" + unit);

            // TF
            col_5.setText("Tf\n" + unit);
        }
        
        // Weight header only in landscape; in portrait only the first five headers are written.
        if (isLandScape) {
        	 col_8.setText("Weight\n"+weight);
		}       


    }

    /**
     * Loads every row of the query as text with no unit change; used for metric display and for
     * ASTM tables, which hold inch data in their own "_Inch" tables. Each row becomes a map keyed
     * Size, H, B, Tw, Tf, Ix, Iy, Weight, filled from result columns 0 to 7 in that order, so any
     * query passed in must select its columns in that order.
     */
    private ArrayList<HashMap<String, String>> getTableValues(String DB_name,
                                                              String SQL) {

        ArrayList<HashMap<String, String>> arrList = new ArrayList<HashMap<String, String>>();

        try {
            // open database
            mydb = getActivity().openOrCreateDatabase(DB_name, Context.MODE_PRIVATE,
                    null);
            Cursor c3 = mydb.rawQuery(SQL, null);
            if (c3.moveToFirst()) {
                do {

                    // Retrieve data by column index
                    String Size = c3.getString(0);

                    // Default unit is M.M. (millimeter)
                    String H = c3.getString(1);
                    String B = c3.getString(2);
                    String Tw = c3.getString(3);
                    String Tf = c3.getString(4);
                    String Ix = c3.getString(5);
                    String Iy = c3.getString(6);
                    String W = c3.getString(7);

                    // Column 4 must parse as a number; a zero or negative value is shown as an
                    // empty cell, e.g. "0" gives "" while "12.5" is kept as "12.5". A null or
                    // non-numeric value throws and ends the load in the catch below.
                    double _Tf = Double.parseDouble(c3.getString(4));

                    // ////// just value //////

                    if (_Tf > 0) {
                        Tf = c3.getString(4);
                    } else {
                        Tf = "";
                    }

                    // setup hash map
                    HashMap<String, String> selectData = new HashMap<String, String>();
                    selectData.put("Size", Size);// 0

                    selectData.put("H", H);// 1
                    selectData.put("B", B);// 2

                    selectData.put("Tw", Tw);// 3
                    selectData.put("Tf", Tf);// 4

                    selectData.put("Ix", Ix);// 5
                    selectData.put("Iy", Iy);// 6

                    selectData.put("Weight", W);// 7

                    // Rows are appended in cursor order, so the list follows the query's ORDER BY
                    // where it has one, else the order the database returns.
                    arrList.add(selectData);

                } while (c3.moveToNext());
            }

            c3.close();
            mydb.close();

        } catch (Exception e) {

            // Any failure shows a short toast and still returns whatever rows were added before
            // it, so the list can be partial or empty.
            Toast.makeText(getActivity(), "Standard List Error!", Toast.LENGTH_SHORT)
                    .show();
        }

        return arrList;
    }

    /**
     * Same row walk and map keys as getTableValues, but each numeric column is passed through an
     * Fx helper before it is stored; used for US display of every standard except ASTM.
     */
    private ArrayList<HashMap<String, String>> getTableInchValues(
            String DB_name, String SQL) {

        ArrayList<HashMap<String, String>> arrList = new ArrayList<HashMap<String, String>>();

        try {
            // open database
            mydb = getActivity().openOrCreateDatabase(DB_name, Context.MODE_PRIVATE,
                    null);
            Cursor c3 = mydb.rawQuery(SQL, null);
            if (c3.moveToFirst()) {
                do {

                    // Retrieve data by column index
                    String Size = c3.getString(0);

                    // Default unit is M.M. (millimeter)
                    String H = Fx.MMtoINText(c3.getString(1), 3);
                    String B = Fx.MMtoINText(c3.getString(2), 3);
                    String Tw = Fx.MMtoINText(c3.getString(3), 3);
                    // Left unassigned here because its value depends on the sign check below.
                    String Tf;
                    // Second moments and weight are passed with 2 as the second argument, while H,
                    // B, Tw and Tf are passed with 3.
                    String Ix = Fx.CM4toIN4Text(c3.getString(5), 2);
                    String Iy = Fx.CM4toIN4Text(c3.getString(6), 2);
                    String W = Fx.KGMtoLBFText(c3.getString(7), 2);

                    // Tested on the raw stored value, so a zero thickness stays blank instead of
                    // being passed to MMtoINText.
                    double _Tf = Double.parseDouble(c3.getString(4));

                    // ////// unit change function start ///////

                    if (_Tf > 0) {
                        Tf = Fx.MMtoINText(c3.getString(4), 3);
                    } else {
                        Tf = "";
                    }

                    // setup hash map
                    HashMap<String, String> selectData = new HashMap<String, String>();
                    selectData.put("Size", Size);// 0

                    selectData.put("H", H);// 1
                    selectData.put("B", B);// 2

                    selectData.put("Tw", Tw);// 3
                    selectData.put("Tf", Tf);// 4

                    selectData.put("Ix", Ix);// 5
                    selectData.put("Iy", Iy);// 6

                    selectData.put("Weight", W);// 7

                    arrList.add(selectData);

                } while (c3.moveToNext());
            }

            c3.close();
            mydb.close();

        } catch (Exception e) {

            // Unlike the metric loader, this toast shows the exception text itself and stays up
            // longer.
            Toast.makeText(getActivity(), "" + e, Toast.LENGTH_LONG).show();
        }

        return arrList;
    }

    /**
     * Selects the database, table and title for STANDARD and ID, refreshes the headers and
     * replaces the list adapter. It is called from onStart and after every switch tap, and works
     * from the stored preference, not from the switch state.
     */
    private void getTable(String STANDARD, int ID) {

        SharedPreferences ActivityPreferences_sys_unit = getActivity()
                .getSharedPreferences("DIM_UNIT", Context.MODE_PRIVATE);
        // Re-read here so a refresh after the switch writes the preference picks up the new unit
        // before the headers are rebuilt.
        sys_unit = ActivityPreferences_sys_unit.getString("UNIT", "US");

        // setup table header text
        setTableTitle();

        // /// initial ///////////////////////////////////////
        // query used when a case sets none (square pipe / tube)
        String SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM SquarePipe";
        // table name suffix
        String Unit_Type;
        // The default query and database are what cases 308 and 508 use, since they set only a
        // title; for 308 the JIS branch has already replaced the database, so that query runs
        // against the JIS database.
        String DB_name = dbDataFile.DBGB;

        // Placeholder only; one of the loaders below always replaces it.
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

        // /////////////////////////////

        if (STANDARD.equals("ASTM")) {
            // ASTM is the only standard whose table name depends on the unit.
            DB_name = dbDataFile.DBASTM;

            // set size
            // Unit
            if (sys_unit.equals("US")) {// US
                // e.g. US with id 101 queries I_Section_Inch, while metric with the same id
                // queries I_Section.
                Unit_Type = "_Inch";// INCH
                unit = "in.";
            } else {// METRIC
                Unit_Type = "";// MM.
                unit = "mm.";
            }

            // querry selector
            switch (ID) {

                case 101:// ASTM – I Section
                    mytitle = "ASTM - I Section";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM I_Section"
                            + Unit_Type;
                    break;

                case 102:// ASTM - Wide Flange
                    mytitle = "ASTM - Wide Flange";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Wide_Flange"
                            + Unit_Type;
                    break;

                case 103:// ASTM - Channel
                    mytitle = "ASTM - Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Channel"
                            + Unit_Type;
                    break;

                case 104:// ASTM - MC Channel
                    mytitle = "ASTM - MC Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM MC_Channel"
                            + Unit_Type;
                    break;

                case 105:// ASTM - Angle
                    mytitle = "ASTM - Equal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Angle"
                            + Unit_Type;
                    break;

                case 106:// ASTM - Rectangular Tube
                    mytitle = "ASTM - Rectangular Tube";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Rectangular"
                            + Unit_Type;
                    break;

                case 107:// ASTM - Square Tube
                    mytitle = "ASTM - Square Tube";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Square"
                            + Unit_Type;
                    break;

                // An unknown ASTM id leaves SQL null and mytitle at its previous value; the
                // loader's catch turns the failed query into a toast and an empty list.
                default:
                    SQL = null;
                    break;

            }

        } else if (STANDARD.equals("BS")) {// BS----

            // database name
            DB_name = dbDataFile.DBBS;

            // querry selector
            switch (ID) {
                case 201:// BS - UB (UB)
                    mytitle = "BS - Universal Beam";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM UB";
                    break;

                case 202:// BS - Universal Column
                    mytitle = "BS - Universal Column";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM UC";
                    break;

                case 203:// BS - Joist Beam
                    mytitle = "BS - Joist Beam";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Joist";
                    break;

                case 204:// BS - Tee Section (From Joist) (T)
                    mytitle = "BS - Tee Section (Joist)";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM TeeFromJoist";
                    break;

                case 205:// BS - Tee Section ( From UB) (T)
                    mytitle = "BS - Tee Section (UB)";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM TeeFromUB";
                    break;

                case 206:// BS - Channel
                    mytitle = "BS - Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Channel";
                    break;

                case 207:// BS - PFC (U Profile)
                    mytitle = "BS - U Profile";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM PFC";
                    break;

                case 208:// BS - Equal Angle
                    mytitle = "BS - Equal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM EqualAngle";
                    break;

                case 209:// BS - Unequal Angle
                    mytitle = "BS - Unequal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM UnequalAngle";
                    break;

                case 210:// BS - Reactangle Hollow
                    mytitle = "BS - Rectangular Hollow";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM RHS";
                    break;

                case 211:// BS - Square Hollow
                    mytitle = "BS - Square Hollow";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM SHS";
                    break;

                default:
                    SQL = null;
                    break;

            }

        } else if (STANDARD.equals("JIS")) {// STANDARD : JIS----

            // database name
            DB_name = dbDataFile.DBJIS;

            // querry selector
            switch (ID) {
                case 301:// JIS – H-Beam (H)
                    mytitle = "JIS - H Beam";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM H_Beam";
                    break;

                case 302:// JIS – I-Beam (I)
                    mytitle = "JIS - I Beam";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM I_Beam";
                    break;

                case 303:// JIS – Tee (T)
                    mytitle = "JIS - Tee";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Tee";
                    break;

                case 304:// JIS – Channel (C)
                    mytitle = "JIS - Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Channel";
                    break;

                case 305:// JIS – Equal Angle (L)
                    mytitle = "JIS - Equal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM EqualAngle";
                    break;

                case 306:// JIS – Unequal Angle (L)
                    mytitle = "JIS - Unequal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM UnequalAngle";
                    break;

                case 307:// JIS – Rectangular Pipe
                    mytitle = "JIS - Rectangular Pipe";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM RectangularPipe";
                    break;

                case 308:// JIS – Square Pipe
                    mytitle = "JIS - Square Pipe";

                    // No query is set here, so the default query prepared before the selector is
                    // used.
                    break;

                default:
                    SQL = null;
                    break;

            }

        } else if (STANDARD.equals("DIN"))// STANDARD : DIN----
        {

            // database name
            DB_name = dbDataFile.DBDIN;

            // querry selector
            switch (ID) {

                case 401:// DIN – I Beam
                    mytitle = "DIN - I Beam";
                    // DIN beam and rectangular tube queries sort by Item; the SQUARE and U_BEAM
                    // queries below have no ORDER BY.
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM I_BEAM ORDER BY Item";

                    break;
                case 402:// IPB / HE B Beams – IPB (H)
                    mytitle = "DIN - HEB Beams IPB";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM IPB ORDER BY Item";

                    break;

                case 403:// IPBl / HE A Beam – IPBl (I)
                    mytitle = "DIN - HEA Beams IPBl";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM IPBL ORDER BY Item";

                    break;

                case 404:// IPBv / HE M Beam – IPBv (I)
                    mytitle = "DIN - HEM Beams IPBv";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM IPBV ORDER BY Item";

                    break;

                case 405:// IPE – Joist Beam
                    mytitle = "DIN - Joists IPE";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM IPE ORDER BY Item";

                    break;

                case 406:// DIN – Rectangular Tube
                    mytitle = "DIN - Rectangular Tube";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM RECT ORDER BY Item";

                    break;

                case 407:// DIN – Square Tube
                    mytitle = "DIN - Square Tube";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM SQUARE";

                    break;

                case 408:// DIN – U Channel (C)
                    mytitle = "DIN - U Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM U_BEAM";
                    break;

                default:
                    SQL = null;
                    break;

            }

        } else if (STANDARD.equals("GB"))// STANDARD : GB----
        {

            // database name
            DB_name = dbDataFile.DBGB;

            // querry selector
            switch (ID) {
                case 501:// GB – H-Beam (H)
                    mytitle = "GB - H Beam";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM H_Beam";
                    break;

                case 502:// GB – I-Beam (I)
                    mytitle = "GB - I Beam";
                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM I_Beam";
                    break;

                case 503:// GB – Tee (T)
                    mytitle = "GB - Tee";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Tee";
                    break;

                case 504:// GB – Channel (C)
                    mytitle = "GB - Channel";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM Channel";
                    break;

                case 505:// GB – Equal Angle (L)
                    mytitle = "GB - Equal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM EqualAngle";
                    break;

                case 506:// GB – Unequal Angle (L)
                    mytitle = "GB - Unequal Angle";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM UnequalAngle";
                    break;

                case 507:// GB – Rectangular Tube
                    mytitle = "GB - Rectangular Tube";

                    SQL = "SELECT Size,H,B,Tw,Tf,Ix,Iy,Weight FROM RectangularPipe";
                    break;

                case 508:// GB – Square Tube
                    mytitle = "GB - Square Tube";

                    // Like JIS 308, this keeps the default query, run here against the GB
                    // database.
                    break;

                default:
                    SQL = null;
                    break;
            }

        } else {
            // An unrecognised standard leaves both the database name and the query null, so the
            // load fails into the loader's catch and the list ends up empty.
            SQL = null;
            DB_name = null;
        }

        // /////////////////////////////////////////////////////////////////////////////////////
        // ASTM has separate inch tables, others are converted from metric
        if (STANDARD.equals("ASTM") == true) {
            // ASTM always goes through the plain loader because the "_Inch" table chosen above
            // already holds inch values.
            data = getTableValues(DB_name, SQL);

        } else {

            // Other standards store metric values; US mode sends them through the helper-based
            // loader instead.
            if (sys_unit.equals("US") == true) {
                data = getTableInchValues(DB_name, SQL);
            } else {
                data = getTableValues(DB_name, SQL);
            }
        }

        // A new adapter on each call replaces the whole list, so a unit switch redraws every row
        // from a fresh query.
        myTableAdapter adapter = new myTableAdapter(getActivity(), data);
        ListView lv1 = (ListView) getView().findViewById(R.id.listSTD);
        lv1.setAdapter(adapter);

    }



}
