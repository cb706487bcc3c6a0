package com.ts.main.common;

// 主界面公共服务接口
interface ITsCommon {
	int nGetWorkMode();
	int GetRadio_N_Step();
	int StepToFreq(int nStep);
	String GetBand();
	void SendMcuKey(int nKey);
}
