/*
 * Each id here must equal its entry in DataBinderMapperImpl's InnerBrLookup; _all, 0, stands for
 * every variable.
 */
package com.zenvora.qqtq;

/**
 * Data-binding variable ids, as the *BindingImpl classes hard-code them (FragmentComplaintBindingImpl:
 * 1 = viewModel, 2 = status).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int status = 2;
}
