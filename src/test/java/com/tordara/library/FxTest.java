/*
 * Checks the Fx helpers: unit conversions with their Text twins, decimal formatting, decimal-count
 * helpers, time strings from milliseconds, and area and flow formulas. A Text form parses its
 * string as a number, converts it, and formats the result to the given decimals. The expected
 * values show that the formatting rounds, adds grouping commas and drops trailing zeros. The
 * default locale is fixed before any test runs, so the expected separators hold on every machine.
 */
package com.tordara.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Locale;

public class FxTest {
    private static final double E = 1e-9;

    @BeforeClass
    public static void usLocale() {
        // The expected strings such as "1,234.57" need the US comma for grouping and the US point
        // for decimals; another default locale would format them differently.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void textConversionsAgreeWithTheirDoubleTwins() {
        assertEquals("1", Fx.MMtoINText("25.4", 3));
        // 75 / 25.4 = 2.952756, which gives 2.953 at three decimals.
        assertEquals("2.953", Fx.MMtoINText("75", 3));
        assertEquals(2.952756, Fx.MMtoIN(75), 1e-6);
        // Going to inches at 8 decimals and back to mm at 3 returns exactly 75.
        assertEquals("75", Fx.INtoMMText(Fx.MMtoINText("75", 8), 3));
        assertEquals("1.26", Fx.CM4toIN4Text("52.4", 2));
        // 1 in⁴ is 2.54⁴ cm⁴, which is 41.62314256.
        assertEquals(41.62314256, Fx.IN4toCM4(1), E);
        assertEquals("6.04", Fx.KGMtoLBFText("8.99", 2));
        assertEquals(8.99, Fx.LBFtoKGM(Fx.KGMtoLBF(8.99)), E);
        assertEquals("8.99", Fx.LBFtoKGMText(Fx.KGMtoLBFText("8.99", 8), 2));
        assertEquals("2.54", Fx.INtoCMText("1", 2));
        assertEquals("1", Fx.CMtoINText("2.54", 2));
        assertEquals("2.2046", Fx.KGtoLBText("1", 4));
        assertEquals("1", Fx.LBtoKGText("2.20462262", 4));
        assertEquals("6.4516", Fx.IN2toCM2Text("1", 4));
        assertEquals("1", Fx.CM2toIN2Text("6.4516", 4));
        assertEquals("16.3871", Fx.IN3toCM3Text("1", 4));
        assertEquals("1", Fx.CM3toIN3Text("16.387064", 4));
        assertEquals("27.6799", Fx.LBperIN3toGperCM3Text("1", 4));
        assertEquals("1", Fx.GperCM3toLBperIN3Text("27.6799", 4));
        assertEquals(1.0, Fx.GperCM3toLBperIN3(Fx.LBperIN3toGperCM3(1)), E);
        assertEquals("180", Fx.RadtoDegText(String.valueOf(Math.PI), 0));
        assertEquals("3.1416", Fx.DegtoRadText("180", 4));
        assertEquals(212.0, Fx.CtoF(100), E);
        assertEquals(273.15, Fx.FtoK(32), E);
        // 0 °C goes to 273.15 K and then to 32 °F, so the two steps agree.
        assertEquals(32.0, Fx.KtoF(Fx.CtoK(0)), E);
        assertEquals(1.01325, Fx.ATMtoBAR(1), 1e-6);
        assertEquals(2.0, Fx.NtoKG(Fx.KGtoN(2)), E);
        // The whole string is parsed as a number, so a unit suffix throws NumberFormatException
        // and is not stripped.
        assertThrows(NumberFormatException.class, () -> Fx.MMtoINText("75 mm", 3));
    }

    @Test
    public void decimalsAreCutAndTrailingZerosDropped() {
        assertEquals("1,234.57", Fx.dDec(1234.5678, 2));
        // Trailing zeros are dropped, so at three decimals 1.5 gives "1.5", not "1.500".
        assertEquals("1.5", Fx.dDec(1.5, 3));
        // 2.5 at zero decimals gives 2, not 3: a half rounds to its even neighbour.
        assertEquals("2", Fx.dDec(2.5, 0));
        assertEquals("1.23456789", Fx.dDec(1.234567891, 9));
        assertEquals("1,234.57", Fx.tDec("1234.5678", 2));
        assertEquals("0.1234", Fx.tDec("0.12344", 4));
        // An empty string cannot be parsed, so tDec throws rather than returning an empty result.
        assertThrows(NumberFormatException.class, () -> Fx.tDec("", 2));
    }

    @Test
    public void decimalCountsAtTheirEdges() {
        // Zero and negative values give 10. Otherwise smaller values get more decimals: 1 gives 1,
        // 0.1 gives 2, 0.0999 gives 3 and 0.005 gives 4.
        assertEquals(10, Fx.getDec(0));
        assertEquals(10, Fx.getDec(-5));
        assertEquals(9, Fx.getDec(0.00000001));
        assertEquals(4, Fx.getDec(0.005));
        assertEquals(3, Fx.getDec(0.0999));
        assertEquals(2, Fx.getDec(0.1));
        assertEquals(1, Fx.getDec(1));
        // getDecInc on zero gives 9, where getDec gives 10.
        assertEquals(9, Fx.getDecInc(0, 0));
        assertEquals(5, Fx.getDecInc(0.005, 2));
        assertEquals(2, Fx.getDecInc(1, 2));
        // Each case equals the larger of getDec's count and the second argument: 0 keeps 10 and
        // 0.005 keeps 4, both above a minimum of 3.
        assertEquals(10, Fx.getDecMin(0, 3));
        assertEquals(4, Fx.getDecMin(0.005, 3));
        assertEquals(3, Fx.getDecMin(0.5, 3));
        assertEquals(1, Fx.getDecMin(7, 0));
    }

    @Test
    public void timeStringsFromMilliseconds() {
        // 3,725,000 ms is 1 h 2 min 5 s, and HH:MM drops the 5 seconds.
        assertEquals("01:02", Fx.getHHMM(3725000));
        assertEquals("01:02:05", Fx.getHHMMSS(3725000));
        // 9,999 ms gives 9 s, so the leftover milliseconds are dropped rather than rounded up.
        assertEquals("00:00:09", Fx.getHHMMSS(9999));
        // 90,000,000 ms is 25 h, and the hours do not wrap at 24.
        assertEquals("25:00", Fx.getHHMM(90000000));
        assertEquals("10:10:10", Fx.getHHMMSS(36610000));
    }

    @Test
    public void areasAndFlow() {
        // The argument is a diameter: π/4 · 2² = π.
        assertEquals(Math.PI, Fx.AreaRod(2), E);
        // π/4 · (2² − 1²) = 3π/4, so the smaller diameter comes first.
        assertEquals(3 * Math.PI / 4, Fx.AreaPipe(1, 2), E);
        // A hexagon 10 across its flats has area (√3/2) · 10² = 86.6025.
        assertEquals(86.6025, Fx.AreaPolygonByID(6, 10), 1e-4);
        assertEquals(4.0, Fx.AreaPolygonByPolygonLength(4, 2), E);
        // A square 2 across its corners has sides of √2, so its area is 2.
        assertEquals(2.0, Fx.AreaPolygonByOD(4, 2), E);
        // 10 · tan 30° ≈ 5.7735 is the side of the same hexagon, so the same area comes back.
        assertEquals(86.6025, Fx.AreaPolygon(6, 10 * Math.tan(Math.PI / 6), 10), 1e-4);
        // π/4 · 2² · 3 = 3π, so FlowRate, Velocity and PipeSize each undo one another.
        assertEquals(3 * Math.PI, Fx.FlowRate(2, 3), E);
        assertEquals(3.0, Fx.Velocity(2, 3 * Math.PI), E);
        assertEquals(2.0, Fx.PipeSize(3 * Math.PI, 3), E);
    }
}
