/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.ContainerActivity (the library is not served).
 * Hosts one fragment, named by its canonical class name in the "fragment" extra, with the "bundle"
 * extra as its arguments (see startContainerActivity in BaseActivity / BaseFragment / BaseViewModel).
 * The container is built in code, so no layout resource is needed.
 */
package me.goldze.mvvmhabit.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String CONTAINER_ID = "container_id";

    private int containerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A recreated activity reuses the container id its restored fragment was saved with.
        containerId = savedInstanceState != null
                ? savedInstanceState.getInt(CONTAINER_ID) : View.generateViewId();
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT));
            Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CONTAINER_ID, containerId);
    }
}
