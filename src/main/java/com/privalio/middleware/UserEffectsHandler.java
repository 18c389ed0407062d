/*
 * Routes user and login actions to UserEffects: password and social login, current-user fetch and
 * user update start network effects, while LoginSuccessAction triggers follow-up actions. Matching
 * is an instanceof chain, so only the first matching branch runs, and each action that returns
 * normally is then forwarded to next.
 */
package com.privalio.middleware;

import com.privalio.actions.BikesLoadStartAction;
import com.privalio.core.actions.FetchCurrentUserAction;
import com.privalio.redux.actions.LoginAction;
import com.privalio.core.actions.LoginRequestAction;
import com.privalio.core.actions.LoginSuccessAction;
import com.privalio.core.actions.ResetAction;
import com.privalio.core.actions.SkipAction;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.core.actions.UpdateUserAction;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UserEffectsHandler extends Lambda implements Function1 {
   final Function1<Action, Unit> next;
   final Function1<Action, Unit> dispatch;

   UserEffectsHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
      super(1);
      this.dispatch = (Function1<Action, Unit>) dispatch;
      this.next = (Function1<Action, Unit>) next;
   }

   public void handle(Action action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // SocialLoginAction is checked first, and its token and provider are passed on as they are;
      // a null provider leads to no request at all.
      if (action instanceof SocialLoginAction) {
         UserEffects.requestSettingsUpdate(((SocialLoginAction)action).getToken(), ((SocialLoginAction)action).getProvider(), dispatch);
      } else {
         String pwd;
         String username;
         // LoginAction and LoginRequestAction both end in the same password login, taking the
         // username from getEmail and getUsername respectively.
         if (action instanceof LoginAction) {
            username = ((LoginAction)action).getEmail();
            pwd = ((LoginAction)action).getPassword();
            UserEffects.requestLogin(username, pwd, dispatch);
         } else if (action instanceof LoginSuccessAction) {
            // These go through dispatch rather than next, so they re-enter the chain from its
            // start and reach the FetchCurrentUserAction branch below as well as whatever handles
            // BikesLoadStartAction. Both are dispatched before LoginSuccessAction itself is
            // forwarded to next.
            dispatch.invoke(new FetchCurrentUserAction());
            dispatch.invoke(new BikesLoadStartAction());
         } else if (action instanceof SkipAction) {
            // Skip and reset are not implemented and throw
            ((SkipAction)action).getPayload();
            throw null;
         } else if (action instanceof ResetAction) {
            ((ResetAction)action).getPayload();
            throw null;
         } else if (action instanceof LoginRequestAction) {
            username = ((LoginRequestAction)action).getUsername();
            pwd = ((LoginRequestAction)action).getPassword();
            UserEffects.requestLogin(username, pwd, dispatch);
         } else if (action instanceof FetchCurrentUserAction) {
            UserEffects.loadCurrentUser(dispatch);
         } else if (action instanceof UpdateUserAction) {
            UserEffects.updateUser(((UpdateUserAction)action).getUser(), dispatch);
         }
      }

      next.invoke(action);
   }

   @Override
   public Object invoke(Object action) {
      this.handle((Action)action);
      return Unit.INSTANCE;
   }
}
