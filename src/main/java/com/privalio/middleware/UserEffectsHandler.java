package com.privalio.middleware;

import com.privalio.actions.BikesLoadStartAction;
import com.privalio.core.actions.FetchCurrentUserAction;
import com.privalio.core.actions.LoginAction;
import com.privalio.core.actions.LoginRequestAction;
import com.privalio.core.actions.LoginSuccessAction;
import com.privalio.core.actions.ResetAction;
import com.privalio.core.actions.SkipAction;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.core.actions.UpdateUserAction;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Starts the user and login effects for matching actions, then passes every action on to next,
 * except in the two branches that throw.
 */
final class UserEffectsHandler extends n implements l_2 {
   final l_2<a, v> next;
   final l_2<a, v> dispatch;

   UserEffectsHandler(l_2<? super a, v> dispatch, l_2<? super a, v> next) {
      super(1);
      this.dispatch = (l_2<a, v>) dispatch;
      this.next = (l_2<a, v>) next;
   }

   public void handle(a action) {
      m_2.h(action, "action");
      if (action instanceof SocialLoginAction) {
         UserEffects.requestSettingsUpdate(((SocialLoginAction)action).getToken(), ((SocialLoginAction)action).getProvider(), dispatch);
      } else {
         String pwd;
         String username;
         if (action instanceof LoginAction) {
            username = ((LoginAction)action).getUsername();
            pwd = ((LoginAction)action).getPassword();
            UserEffects.requestLogin(username, pwd, dispatch);
         } else if (action instanceof LoginSuccessAction) {
            // The follow-ups go to dispatch, not next. Both are sent before the success action
            // itself reaches next at the end of handle.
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
      // An argument that is not an instance of a fails here with ClassCastException.
      this.handle((a)action);
      return v.a;
   }
}
