/*
 * Maps the full AppState to its login JourneySection through getLoginState. AppStateSelector
 * applies it to a subscription, and INSTANCE is reused because it holds no state.
 */
package com.privalio.component.login.viewmodel;

import com.privalio.core.AppState;
import com.privalio.state.JourneySection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserStateSelector extends Lambda<JourneySection> implements Function1<AppState, JourneySection> {
    public static final UserStateSelector INSTANCE = new UserStateSelector();

    UserStateSelector() {
        super(1);
    }

    @Override
    public final JourneySection invoke(AppState it) {
        return it.getLoginState();
    }
}
