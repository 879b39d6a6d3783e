package com.zenmebex.ki.brbadi.men;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
