/*
 * Single-method callback that receives a List of KeyPairBoolData items through onItemsSelected.
 */
package com.Velvilix.nbhcsampler.MultiSpinner;

import java.util.List;

public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
