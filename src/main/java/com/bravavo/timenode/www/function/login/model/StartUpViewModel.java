/*
 * Startup screen view model with no state or commands of its own; all of its behaviour comes from
 * AppViewMode.
 */
package com.bravavo.timenode.www.function.login.model;

import android.content.Context;

import com.bravavo.timenode.www.app.base.AppViewMode;
import com.bravavo.timenode.www.data.AppRepository;

public class StartUpViewModel extends AppViewMode<AppRepository> {


    public StartUpViewModel(Context context, AppRepository repository) {
        super(context, repository);
    }
}
