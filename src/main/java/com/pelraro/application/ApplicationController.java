/*
 * Application subclass that, on process start, stores itself as a static instance, turns on
 * Crashlytics collection, sets up the logger and local database, and caches the Zoom SDK
 * singleton. The static getters and the Companion object read the same static fields, so either
 * access path returns the same instance, stack, deque and SDK. The activity stack and deque are
 * only handed out here, and finishAll calls finish on each activity in the stack.
 */
package com.pelraro.application;

import android.app.Activity;
import android.app.Application;

import app.logging.Logger;
import app.util.DbManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.meltalin.l1nk.R;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Stack;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import us.zoom.sdk.ZoomSDK;

public final class ApplicationController extends Application {
   private static Stack<Activity> activityStack = new Stack<>();
   private static final Deque<Activity> activityQueue = new ArrayDeque<>();
   /**
    * Null until onCreate runs, and the same holds for zoomSdk.
    */
   private static ApplicationController instance;
   private static ZoomSDK zoomSdk;
   public static final ApplicationController.Companion Companion = new ApplicationController.Companion(null);

   public static final ApplicationController getInstance() {
      return instance;
   }

   public static final void setDebugMode(boolean debugMode) {
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
      // Log level depends on the build type
      int logLevel = 4;
      // Both operands are the same literal, so the test holds and the logger is initialised with
      // level 0.
      if (StringsKt.equals("release", "release", true)) {
         logLevel = 0;
      }

      Logger.Companion logger = Logger.Companion;
      String appName = this.getResources().getString(R.string.app_name);
      String packageName = this.getPackageName();
      logger.init(appName, packageName, logLevel, false);
      DbManager.Companion.getInstance().initDatabase(this.getApplicationContext(), "PelraRo", "DB_v", 1);
      zoomSdk = ZoomSDK.getInstance();
   }

   public static final ZoomSDK getZoomSdk() {
      return zoomSdk;
   }

   public static final Stack<Activity> getActivityStack() {
      return activityStack;
   }

   public static final Deque<Activity> getActivityQueue() {
      return activityQueue;
   }

   public static final class Companion {
      /**
       * Synchronized on the Companion object, unlike the static getInstance, which reads the field
       * without a lock.
       */
      public final synchronized ApplicationController getInstance() {
         return ApplicationController.instance;
      }

      public final ZoomSDK getZoomSdk() {
         return ApplicationController.zoomSdk;
      }

      public final void setDebugMode(boolean debugMode) {
      }

      public final Stack<Activity> getActivityStack() {
         return ApplicationController.activityStack;
      }

      public final synchronized Deque<Activity> getActivityQueue() {
         return ApplicationController.activityQueue;
      }

      /**
       * Walks the stack from the first pushed element upward and only calls finish; entries are
       * not removed from the stack here.
       */
      public final void finishAll() {
         Iterator<Activity> iterator = this.getActivityStack().iterator();

         while(iterator.hasNext()) {
            iterator.next().finish();
         }

      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
