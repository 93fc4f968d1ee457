/*
 * Stand-in for RongCloud IMKit's ProviderManager, written from this app's callers; not RongCloud code.
 * The view type of an item is the index of the first provider that accepts it (the first provider
 * draws items no provider accepts).
 */
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {

    private final List<IViewProvider<T>> providers = new ArrayList<>();

    public void addProvider(IViewProvider<T> provider) {
        providers.add(provider);
    }

    /** Puts provider in the place of the provider of class oldProviderClass (adds it when there is none). */
    public void replaceProvider(Class oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass().equals(oldProviderClass)) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public int getItemViewType(T item) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return 0;
    }

    public IViewProvider<T> getProvider(int viewType) {
        return providers.get(viewType);
    }
}
