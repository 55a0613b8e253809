package br.daldelia.pigrun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
