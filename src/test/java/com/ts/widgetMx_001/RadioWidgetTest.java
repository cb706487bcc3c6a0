/*
 * Runs the widget's jobs through a Launcher host, with a TsCommonService serving as MainUI. Each
 * test places the widget and lets the service's 200 ms timer run with tick(). It then reads the
 * display through shows() or checks which keys reached the tuner. JUnit builds a new instance for
 * each test, so every test starts with FM1 at step 0 and work mode 1.
 */
package com.ts.widgetMx_001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.ts.launcher.Launcher;
import com.ts.main.common.TsCommonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of shared/JOBS.md, run as the launcher stand-in runs them, with the MainUI stand-in as host. */
@RunWith(RobolectricTestRunner.class)
public class RadioWidgetTest {

	/**
	 * What shows() returns when no place has a drawable: band, five FM places with colon, four AM
	 * places and unit, each "_".
	 */
	private static final String BLANK = "_ ______ ____ _";

	private final Launcher home = new Launcher();
	private final TsCommonService mainUi = new TsCommonService();

	/**
	 * MainUI is registered before placing, so the first tick finds exactly one MAIN_UI service and
	 * binds to it.
	 */
	private void placeWithMainUi() throws Exception {
		home.installMainUi(Launcher.MAIN_UI_SERVICE, mainUi);
		home.placeWidget();
		home.tick();
	}

	@Test
	public void placingTheWidgetStartsRadioService() throws Exception {
		home.placeWidget();
		assertTrue(home.service.get() instanceof RadioService);
		assertEquals(BLANK, home.shows());
	}

	@Test
	public void bindsOnceMainUiServesAndShowsTheRadio() throws Exception {
		// Before MainUI is registered a tick binds nothing. After it is registered one tick binds
		// and the next shows FM1 step 0: 8750 + 10 * 0 = 8750, drawn as "_87.50".
		home.placeWidget();
		home.tick();
		assertTrue(shadowOf(home.app).getBoundServiceConnections().isEmpty());
		home.installMainUi(Launcher.MAIN_UI_SERVICE, mainUi);
		home.tick();
		assertEquals(1, shadowOf(home.app).getBoundServiceConnections().size());
		home.tick();
		assertEquals("fm _87.50 ____ mhz", home.shows());
	}

	@Test
	public void bindsNothingWhileSeveralServicesServeMainUi() throws Exception {
		// A second service for MAIN_UI makes two matches, so the service must not bind to either.
		home.installMainUi(new ComponentName("com.ts.other", "com.ts.other.Common"), new TsCommonService());
		placeWithMainUi();
		home.tick();
		assertTrue(shadowOf(home.app).getBoundServiceConnections().isEmpty());
		assertEquals(BLANK, home.shows());
	}

	@Test
	public void showsFmDigitsWithAndWithoutTheLeadingOne() throws Exception {
		placeWithMainUi();
		// 8750 + 10 * 136 = 10110, so the leading one appears.
		mainUi.setStep(136);
		home.tick();
		assertEquals("fm 101.10 ____ mhz", home.shows());
		// Views are rebuilt from scratch on each update, so every update must set every place
		// again.
		shadowOf(home.widgets).setAlwaysRecreateViewsDuringUpdate(true);
		home.tick();
		assertEquals("fm 101.10 ____ mhz", home.shows());
		mainUi.setStep(0);
		home.tick();
		assertEquals("fm _87.50 ____ mhz", home.shows());
	}

	@Test
	public void showsAmDigitsWithAndWithoutTheLeadingOne() throws Exception {
		placeWithMainUi();
		for (int i = 0; i < 3; i++) {
			// Key 43 three times moves FM1 to FM2, FM3 and AM1.
			mainUi.SendMcuKey(43);
		}
		// 531 + 9 * 119 = 1602 kHz, the top of the AM range.
		mainUi.setStep(119);
		home.tick();
		assertEquals("am ______ 1602 khz", home.shows());
		mainUi.setStep(0);
		home.tick();
		assertEquals("am ______ _531 khz", home.shows());
	}

	@Test
	public void otherWorkModesBlankAllAndRadioModeShowsAgain() throws Exception {
		placeWithMainUi();
		// Any work mode other than 1 blanks the display.
		mainUi.setWorkMode(3);
		home.tick();
		assertEquals(BLANK, home.shows());
		mainUi.setWorkMode(1);
		home.tick();
		assertEquals("fm _87.50 ____ mhz", home.shows());
	}

	@Test
	public void backgroundClickOpensTheRadio() throws Exception {
		placeWithMainUi();
		home.click(R.id.radio_bg);
		assertEquals(new ComponentName("com.ts.MainUI", "com.ts.main.radio.RadioMainActivity"),
				shadowOf(home.app).getNextStartedActivity().getComponent());
	}

	@Test
	public void buttonsTuneMainUi() throws Exception {
		placeWithMainUi();
		// A second start must not double the click handling: next, next, prev then nets one step,
		// 8750 + 10 = 8760.
		home.service.startCommand(0, 2);
		home.click(R.id.radio_next);
		home.click(R.id.radio_next);
		home.click(R.id.radio_prev);
		home.tick();
		assertEquals("fm _87.60 ____ mhz", home.shows());
		home.click(R.id.radio_band);
		assertEquals("FM2", mainUi.GetBand());
	}

	@Test
	public void buttonsSendNoKeysOutsideRadioMode() throws Exception {
		placeWithMainUi();
		// Outside radio mode the clicks must leave the step at 0 and the band at FM1.
		mainUi.setWorkMode(2);
		home.click(R.id.radio_next);
		home.click(R.id.radio_band);
		home.click(R.id.radio_prev);
		assertEquals(0, mainUi.GetRadio_N_Step());
		assertEquals("FM1", mainUi.GetBand());
	}

	@Test
	public void destroyingTheServiceUnbindsStopsTheTimerAndUnregistersTheReceiver() throws Exception {
		placeWithMainUi();
		home.service.destroy();
		assertEquals(1, shadowOf(home.app).getUnboundServiceConnections().size());
		assertTrue(shadowOf(home.app).getReceiversForIntent(new Intent(RadioService.RADIO_NEXT)).isEmpty());
		// After destroy the timer is stopped, so the step change never reaches the display.
		mainUi.setStep(10);
		home.tick();
		home.tick();
		assertEquals("fm _87.50 ____ mhz", home.shows());
	}
}
