/*
 * Names the SQLite database files as string constants: a current file for each data set (one
 * standard-shape set and five international-standard sets), plus a del_ name per set that differs
 * from the current name only in its trailing number or lack of one.
 */
package com.tordara.database;

public class dbDataFile {
	
	public static final String del_DBSTD = "std_shape_2.db";		/* delete database */
	public static final String del_DBBS = "bs_standard.db"; 
	public static final String del_DBDIN = "din_standard.db"; 
	public static final String del_DBGB = "gb_standard.db"; 
	public static final String del_DBJIS = "jis_standard.db";
	public static final String del_DBASTM = "astm_standard_1.db";
	
	/**
	 * DBSTD is the file myDBClass opens.
	 */
	public static final String DBSTD = "std_shape_3.db";			/* standard shape database */
	public static final String DBBS= "bs_standard_1.db";			/* international standard database */
	public static final String DBDIN = "din_standard_1.db";
	public static final String DBGB = "gb_standard_1.db";
	public static final String DBJIS = "jis_standard_1.db"; 
	public static final String DBASTM = "astm_standard_2.db";

}
