/*
 * Static, stateless helpers for regular-polygon and ring areas, unit conversions, pipe flow
 * relations, elapsed-time strings and decimal-place selection. Each ...Text converter parses its
 * string with StToDou, scales it by a fixed factor and formats it through dDec, so a non-numeric
 * string throws NumberFormatException from Double.parseDouble. Each double-valued converter uses
 * the same factor as its text counterpart, so the two forms of a conversion agree. The polygon
 * areas turn a side count into an angle in degrees and pass it through DegtoRad before the Math
 * trig call. getDec, getDecInc and getDecMin map a magnitude to a count of decimal places that can
 * be handed to dDec or tDec.
 */
package com.tordara.library;

import java.text.DecimalFormat;

public class Fx {

	/**
	 * Solid circle area from its diameter; od = 2 gives pi.
	 */
	public static double AreaRod(double od) {
		return (Math.PI * Math.pow(od, 2.0)) / 4.0;
	}

	/**
	 * Ring area from the inner and outer diameters, pi*(od^2 - di^2)/4.
	 */
	public static double AreaPipe(double di, double od) {
		// Equal to AreaRod(od) - AreaRod(di); a di larger than od gives a negative area rather
		// than an error.
		return (Math.PI * (Math.pow(od, 2.0) - Math.pow(di, 2.0))) / 4.0;
	}

	/**
	 * Regular polygon of sn sides where mid is the across-flats distance (twice the apothem): the
	 * tan term turns mid into the side length. sn = 4, mid = 2 gives 4*(2*tan 45°)*2/4 = 4, a
	 * square of side 2.
	 */
	public static double AreaPolygonByID(double sn, double mid) {
		return sn * (mid * Math.tan(DegtoRad(180.0 / sn))) * mid / 4.0;
	}

	/**
	 * Regular polygon from its side length mbl, where mbl / tan(180/sn) is the across-flats
	 * distance; sn = 4, mbl = 3 gives 4*3*3/4 = 9.
	 */
	public static double AreaPolygonByPolygonLength(double sn, double mbl) {
		return sn * mbl * (mbl / Math.tan(DegtoRad(180.0 / sn))) / 4.0;
	}

	/**
	 * Regular polygon from its across-corners diameter mod; sn = 4, mod = 2 gives
	 * 4*(2*0.7071)*(2*0.7071)/4 = 2, the square inscribed in a circle of diameter 2.
	 */
	public static double AreaPolygonByOD(double sn, double mod) {
		return sn * (mod * Math.sin(DegtoRad(180.0 / sn))) * (mod * Math.cos(DegtoRad(180.0 / sn))) / 4.0;
	}

	/**
	 * Integer division truncates, so leftover seconds are dropped rather than rounded, and hours
	 * do not wrap at 24. mF receives the hours and sF the minutes.
	 */
	public static String getHHMM(int xMilliSec) {
		String mF = "";
		String sF = "";
		long s = xMilliSec / 1000;
		long hr = s / 3600;
		// 3,725,000 ms gives s = 3725, hr = 1, mn = 125/60 = 2, so the result is "01:02".
		long mn = (s - (hr * 3600)) / 60;
		if (hr < 10) {
			mF = "0" + hr;
		} else {
			mF = "" + hr;
		}
		if (mn < 10) {
			sF = "0" + mn;
		} else {
			sF = "" + mn;
		}
		String time = mF + ":" + sF;
		return time;
	}

	public static String getHHMMSS(int xMilliSec) {
		String mF = "";
		String sF = "";
		String yF = "";
		long s = xMilliSec / 1000;
		long hr = s / 3600;
		long mn = (s - (hr * 3600)) / 60;
		// 3,725,999 ms truncates to s = 3725, so sc = 3725 - 3600 - 120 = 5 and the result is
		// "01:02:05".
		long sc = s - (hr * 3600) - (mn * 60);
		if (hr < 10) {
			mF = "0" + hr;
		} else {
			mF = "" + hr;
		}
		if (mn < 10) {
			sF = "0" + mn;
		} else {
			sF = "" + mn;
		}
		if (sc < 10) {
			yF = "0" + sc;
		} else {
			yF = "" + sc;
		}

		String time = mF + ":" + sF + ":" + yF;
		return time;
	}

	public static String RadtoDegText(String xRad, int dec) {
		double a = StToDou(xRad);
		double b = (a * 180.0 / Math.PI);
		String c = dDec(b, dec);
		return c;
	}

	public static String DegtoRadText(String xDeg, int dec) {
		double a = StToDou(xDeg);
		double b = a * Math.PI / 180.0;
		String c = dDec(b, dec);
		return c;
	}

	public static String MMtoINText(String xMM, int dec) {
		double a = StToDou(xMM);
		// "50.8" with dec 2 gives 2.0, which dDec prints as "2" because its fraction digits are
		// optional.
		double b = (a / 25.4);
		String c = dDec(b, dec);
		return c;
	}

	public static String INtoMMText(String xIN, int dec) {
		double a = StToDou(xIN);
		double b = (a * 25.4);
		String c = dDec(b, dec);
		return c;
	}

	public static String CMtoINText(String xCM, int dec) {
		double a = StToDou(xCM);
		double b = (a / 2.54);
		String c = dDec(b, dec);
		return c;
	}

	public static String INtoCMText(String xIN, int dec) {
		double a = StToDou(xIN);
		double b = (a * 2.54);
		String c = dDec(b, dec);
		return c;
	}

	public static String KGtoLBText(String xKG, int dec) {
		double a = StToDou(xKG);
		double b = (a * 2.20462262);
		String c = dDec(b, dec);
		return c;
	}

	public static String LBtoKGText(String xLB, int dec) {
		double a = StToDou(xLB);
		double b = (a / 2.20462262);
		String c = dDec(b, dec);
		return c;
	}

	public static String KGMtoLBFText(String xKGM, int dec) {
		double a = StToDou(xKGM);
		// kg/m to lb/ft. The per-thousand factor is kept identical to the one in LBFtoKGMText so
		// the two stay exact inverses.
		double b = (a * 671.9689745759998 / 1000.0);
		String c = dDec(b, dec);
		return c;
	}

	public static String LBFtoKGMText(String xLBF, int dec) {
		double a = StToDou(xLBF);
		// 671.968974576 is 2.20462262 × 304.8, pounds per kilogram times millimetres per foot, so
		// dividing by it turns lb/ft back into kg/m; 1 lb/ft gives about 1.488 kg/m.
		double b = (a * 1000.0 / 671.9689745759998);
		String c = dDec(b, dec);
		return c;
	}

	public static String IN2toCM2Text(String xIN2, int dec) {
		double a = StToDou(xIN2);
		// 2.54 squared is 6.4516, the divisor used in CM2toIN2Text.
		double b = (a * 2.54 * 2.54);
		String c = dDec(b, dec);
		return c;
	}

	public static String CM2toIN2Text(String xCM2, int dec) {
		double a = StToDou(xCM2);
		double b = (a / 6.4516);
		String c = dDec(b, dec);
		return c;
	}

	public static String IN3toCM3Text(String xIN3, int dec) {
		double a = StToDou(xIN3);
		// 2.54 cubed is 16.387064, the divisor used in CM3toIN3Text.
		double b = (a * 2.54 * 2.54 * 2.54);
		String c = dDec(b, dec);
		return c;
	}

	public static String CM3toIN3Text(String xCM3, int dec) {
		double a = StToDou(xCM3);
		double b = (a / 16.387064);
		String c = dDec(b, dec);
		return c;
	}

	public static String IN4toCM4Text(String xIN4, int dec) {
		double a = StToDou(xIN4);
		// 2.54 to the fourth is 41.62314256, the divisor used in CM4toIN4Text.
		double b = (a * 2.54 * 2.54 * 2.54 * 2.54);
		String c = dDec(b, dec);
		return c;
	}

	public static String CM4toIN4Text(String xCM4, int dec) {
		double a = StToDou(xCM4);
		double b = (a / 41.62314256);
		String c = dDec(b, dec);
		return c;
	}

	public static String LBperIN3toGperCM3Text(String xLBpIN3, int dec) {
		double a = StToDou(xLBpIN3);
		// 36.12729196978768 is 2.20462262 × 16.387064, the product used in GperCM3toLBperIN3Text,
		// so the two are inverses; 1 lb/in³ gives about 27.68 g/cm³.
		double b = (a * 1000.0 / 36.12729196978768);
		String c = dDec(b, dec);
		return c;
	}

	public static String GperCM3toLBperIN3Text(String xGpCM3, int dec) {
		double a = StToDou(xGpCM3);
		double b = (a * 2.20462262 * 16.387064 / 1000.0);
		String c = dDec(b, dec);
		return c;
	}

	public static double StToDou(String xStr) {
		return Double.parseDouble(xStr);
	}

	public static int StToInt(String xStr) {
		return Integer.parseInt(xStr);
	}

	/**
	 * The decimal digits of a are read again as hexadecimal and the result is cast to char, so a =
	 * 41 becomes 0x41 = 65 and returns "A"; the cast keeps only the low 16 bits.
	 */
	public static String UnCodeToST(int a) {
		return String.valueOf((char) Integer.parseInt(String.valueOf(a), 16));
	}

	/**
	 * Flow is velocity times the bore area pi*id²/4; id = 2 and velocity = 1 give pi. Velocity and
	 * PipeSize solve the same relation for the other two terms.
	 */
	public static double FlowRate(double id, double velocity) {
		return (Math.PI / 4.0) * velocity * Math.pow(id, 2.0);
	}

	public static double Velocity(double id, double flowRate) {
		return (flowRate * 4.0) / (Math.PI * Math.pow(id, 2.0));
	}

	/**
	 * A velocity of zero gives Infinity, not an exception, since all arithmetic is in doubles.
	 */
	public static double PipeSize(double flowRate, double velocity) {
		return Math.sqrt((flowRate * 4.0) / (velocity * Math.PI));
	}

	/**
	 * dec picks how many optional fraction digits are shown; any value outside 0 to 8 keeps the
	 * eight-digit default. DecimalFormat rounds half-even and takes its symbols from the default
	 * locale, so dDec(1234.5678, 2) gives "1,234.57" in an English locale and dDec(2.5, 0) gives
	 * "2".
	 */
	public static String dDec(double xin, int dec) {
		DecimalFormat f = new DecimalFormat("#,##0.########");
		switch (dec) {
		case 0:
			f = new DecimalFormat("#,###");
			break;
		case 1:
			f = new DecimalFormat("#,##0.#");
			break;
		case 2:
			f = new DecimalFormat("#,##0.##");
			break;
		case 3:
			f = new DecimalFormat("#,##0.###");
			break;
		case 4:
			f = new DecimalFormat("#,##0.####");
			break;
		case 5:
			f = new DecimalFormat("#,##0.#####");
			break;
		case 6:
			f = new DecimalFormat("#,##0.######");
			break;
		case 7:
			f = new DecimalFormat("#,##0.#######");
			break;
		case 8:
			f = new DecimalFormat("#,##0.########");
			break;
		}
		return f.format(xin);
	}

	/**
	 * Same patterns as dDec, applied after parsing xSt, so a non-numeric string throws
	 * NumberFormatException before any formatting.
	 */
	public static String tDec(String xSt, int dec) {
		double xin = StToDou(xSt);
		DecimalFormat f = new DecimalFormat("#,##0.########");
		switch (dec) {
		case 0:
			f = new DecimalFormat("#,###");
			break;
		case 1:
			f = new DecimalFormat("#,##0.#");
			break;
		case 2:
			f = new DecimalFormat("#,##0.##");
			break;
		case 3:
			f = new DecimalFormat("#,##0.###");
			break;
		case 4:
			f = new DecimalFormat("#,##0.####");
			break;
		case 5:
			f = new DecimalFormat("#,##0.#####");
			break;
		case 6:
			f = new DecimalFormat("#,##0.######");
			break;
		case 7:
			f = new DecimalFormat("#,##0.#######");
			break;
		case 8:
			f = new DecimalFormat("#,##0.########");
			break;
		}
		return f.format(xin);
	}

	/**
	 * One bar is 0.9869232667 atm, so atm is divided by it; 1 atm gives about 1.01325 bar.
	 */
	public static double ATMtoBAR(double x) {
		return x / 0.9869232667;
	}

	/**
	 * n*s*d/4 is perimeter times apothem over two, so 4, 2, 2 gives 4, matching AreaPolygonByID(4,
	 * 2) when the second and third arguments are the side and the across-flats length.
	 */
	public static double AreaPolygon(double an, double ap, double ad) {
		return (an * ap * ad) / 4.0;
	}

	public static double AreaRectangular(double ar1, double ar2) {
		return ar1 * ar2;
	}

	public static double AreaTriangle(double ap, double ah) {
		return ap * 0.5 * ah;
	}

	public static double BARtoATM(double x) {
		return x * 0.9869232667;
	}

	public static double BARtoLB_p_IN(double x) {
		return x * 14.50377377;
	}

	public static double BARtoPASCAL(double x) {
		return x * 100000.0;
	}

	public static double CM2toIN2(double x) {
		return x / 6.4516;
	}

	public static double CM3toIN3(double x) {
		return x / 16.387064;
	}

	public static double CM4toIN4(double x) {
		return x / 41.62314256;
	}

	public static double CMtoIN(double x) {
		return x / 2.54;
	}

	public static double CtoF(double x) {
		return (x * 1.8) + 32.0;
	}

	public static double CtoK(double x) {
		return x + 273.15;
	}

	public static double DegtoRad(double x) {
		return (x * Math.PI) / 180.0;
	}

	public static double FtoC(double x) {
		return (x - 32.0) / 1.8;
	}

	/**
	 * 32 °F gives (32 + 459.67)/1.8 = 273.15 K; KtoF reverses it.
	 */
	public static double FtoK(double x) {
		return (x + 459.67) / 1.8;
	}

	public static double GperCM3toLBperIN3(double x) {
		return x * 2.20462262 * 16.387064 / 1000.0;
	}

	public static double HPtoW(double x) {
		return x * 745.6998716;
	}

	public static double HRtoMIN(double x) {
		return x * 60.0;
	}

	public static double HRtoSEC(double x) {
		return x * 3600.0;
	}

	public static double IN2toCM2(double x) {
		return x * 2.54 * 2.54;
	}

	public static double IN3toCM3(double x) {
		return x * 2.54 * 2.54 * 2.54;
	}

	public static double IN4toCM4(double x) {
		return x * 2.54 * 2.54 * 2.54 * 2.54;
	}

	public static double INtoCM(double x) {
		return x * 2.54;
	}

	public static double INtoMM(double x) {
		return x * 25.4;
	}

	public static double KGMtoLBF(double x) {
		return x * 671.9689745759998 / 1000.0;
	}

	public static double KGtoLB(double x) {
		return x * 2.20462262;
	}

	/**
	 * Multiplies by standard gravity so a mass in kg becomes its weight in newtons; NtoKG divides
	 * by the same factor.
	 */
	public static double KGtoN(double x) {
		return x * 9.80665002864;
	}

	public static double KtoC(double x) {
		return x - 273.15;
	}

	public static double KtoF(double x) {
		return (x * 1.8) - 459.67;
	}

	public static double LBFtoKGM(double x) {
		return x * 1000.0 / 671.9689745759998;
	}

	public static double LB_p_INtoBAR(double x) {
		return x / 14.50377377;
	}

	public static double LBperIN3toGperCM3(double x) {
		return x * 1.0E+3 / 36.12729196978768;
	}

	public static double LBtoKG(double x) {
		return x / 2.20462262;
	}

	public static double MINtoHR(double x) {
		return x / 60.0;
	}

	public static double MINtoSEC(double x) {
		return x * 60.0;
	}

	public static double MMtoIN(double x) {
		return x / 25.4;
	}

	public static double NtoKG(double x) {
		return x / 9.80665002864;
	}

	public static double PASCALtoBAR(double x) {
		return x / 100000.0;
	}

	public static double RadtoDeg(double x) {
		return (x * 180.0) / Math.PI;
	}

	public static double SECtoHR(double x) {
		return x / 3600.0;
	}

	public static double SECtoMIN(double x) {
		return x / 60.0;
	}

	public static double Volume(double a, double L) {
		return a * L;
	}

	public static double Weight(double v, double d, double fc) {
		return v * d * fc;
	}

	public static double WtoHP(double x) {
		return x / 745.6998716;
	}

	/**
	 * Smaller magnitudes get more decimal places: 0.25 gives 2, 0.005 gives 4. dDec has no case
	 * above 8, so a result of 9 or 10 passed to it falls back to its eight-digit default.
	 */
	public static int getDec(double d2) {

		// Zero and negative values land here too, since only the upper bound is tested.
		if (d2 < 0.00000001)
			return 10;
		if (d2 < 0.0000001 && d2 >= 0.00000001)
			return 9;
		if (d2 < 0.000001 && d2 >= 0.0000001)
			return 8;
		if (d2 < 0.00001 && d2 >= 0.000001)
			return 7;
		if (d2 < 0.0001 && d2 >= 0.00001)
			return 6;
		if (d2 < 0.001 && d2 >= 0.0001)
			return 5;
		if (d2 < 0.01 && d2 >= 0.001)
			return 4;
		if (d2 < 0.1 && d2 >= 0.01)
			return 3;
		if (d2 < 1 && d2 >= 0.1)
			return 2;

		// Reached for d2 >= 1 and for NaN, because every comparison with NaN is false.
		return 1;
	}

	/**
	 * Each band sits one below getDec (d2 >= 1 gives 0) before inc is added; 0.005 with inc 2
	 * gives 3 + 2 = 5. NaN matches no branch and leaves z at 0.
	 */
	public static int getDecInc(double d2, int inc) {
		int z = 0;
		if (d2 < 0.00000001)
			z = 9;
		else if (d2 < 0.0000001 && d2 >= 0.00000001)
			z = 8;
		else if (d2 < 0.000001 && d2 >= 0.0000001)
			z = 7;
		else if (d2 < 0.00001 && d2 >= 0.000001)
			z = 6;
		else if (d2 < 0.0001 && d2 >= 0.00001)
			z = 5;
		else if (d2 < 0.001 && d2 >= 0.0001)
			z = 4;
		else if (d2 < 0.01 && d2 >= 0.001)
			z = 3;
		else if (d2 < 0.1 && d2 >= 0.01)
			z = 2;
		else if (d2 < 1 && d2 >= 0.1)
			z = 1;

		return z + inc;
	}

	/**
	 * Same bands as getDec, then raised to at least min; 5.0 with min 3 gives 3, while 0.0005 with
	 * min 2 gives 5. NaN falls to the final else and gives 1 before the floor.
	 */
	public static int getDecMin(double d2, int min) {
		int z = 0;
		if (d2 < 0.00000001)
			z = 10;
		else if (d2 < 0.0000001 && d2 >= 0.00000001)
			z = 9;
		else if (d2 < 0.000001 && d2 >= 0.0000001)
			z = 8;
		else if (d2 < 0.00001 && d2 >= 0.000001)
			z = 7;
		else if (d2 < 0.0001 && d2 >= 0.00001)
			z = 6;
		else if (d2 < 0.001 && d2 >= 0.0001)
			z = 5;
		else if (d2 < 0.01 && d2 >= 0.001)
			z = 4;
		else if (d2 < 0.1 && d2 >= 0.01)
			z = 3;
		else if (d2 < 1 && d2 >= 0.1)
			z = 2;
		else
			z = 1;

		if (z < min) {
			z = min;
		}

		return z;
	}

}
