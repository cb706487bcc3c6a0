/*
 * Stand-in for the head unit's main program com.ts.MainUI, which owns the tuner and the MCU and
 * can't be had here: the ITsCommon service that it serves for android.intent.action.MAIN_UI,
 * with a small working tuner. Bands FM1-FM3 (87.50-108.00 MHz in 10 kHz, 100 kHz a step) and
 * AM1-AM2 (531-1602 kHz, 9 kHz a step) each keep their own step; MCU keys 43 next band, 44 step
 * up, 45 step down, wrapping round. The host sets the work mode (1 = radio) and the step, as the
 * head unit's own source and tuning controls would.
 */
package com.ts.main.common;

public class TsCommonService extends ITsCommon.Stub {

	private static final String[] BANDS = { "FM1", "FM2", "FM3", "AM1", "AM2" };

	private final int[] steps = new int[BANDS.length];
	private int band = 0;
	private int workMode = 1;

	public void setWorkMode(int workMode) {
		this.workMode = workMode;
	}

	public void setStep(int step) {
		steps[band] = step;
	}

	private boolean isAm() {
		return BANDS[band].startsWith("AM");
	}

	private int stepCount() {
		return isAm() ? (1602 - 531) / 9 + 1 : (10800 - 8750) / 10 + 1;
	}

	public int nGetWorkMode() {
		return workMode;
	}

	public int GetRadio_N_Step() {
		return steps[band];
	}

	public int StepToFreq(int nStep) {
		return isAm() ? 531 + 9 * nStep : 8750 + 10 * nStep;
	}

	public String GetBand() {
		return BANDS[band];
	}

	public void SendMcuKey(int nKey) {
		switch (nKey) {
			case 43 :
				band = (band + 1) % BANDS.length;
				break;
			case 44 :
				steps[band] = (steps[band] + 1) % stepCount();
				break;
			case 45 :
				steps[band] = (steps[band] + stepCount() - 1) % stepCount();
				break;
		}
	}
}
