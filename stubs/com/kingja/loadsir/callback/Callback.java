// Stand-in for LoadSir's Callback (com.kingja.loadsir; unserved): a load state page given by its layout id.
package com.kingja.loadsir.callback;

public abstract class Callback {

    /** The layout shown for this state. */
    protected abstract int onCreateView();
}
