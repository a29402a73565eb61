package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import com.facebook.react.bridge.ReactApplicationContext;

import design.halleluja.zaltetec.watch.NoticeRecord;
import design.halleluja.zaltetec.watch.WatchService;

import java.util.ArrayList;
import java.util.List;

import zaltetec.halleluja.design.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of the watch module's functions, chosen by {@code caseId}; the
 * default branch handles a newly delivered intent.
 */
public final class NotificationActionHandler implements Function1<Object, Object> {
  /**
   * 0 to 11 select a fixed branch; any other value treats the argument as an Intent.
   */
  public final int caseId;
  public final WatchHost owner;

  public NotificationActionHandler(WatchHost owner, int caseId) {
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public Object invoke(Object p1) {
    switch (caseId) {
      case 0: {
        // Arguments are the two status strings; the pair is compared with the last shown one.
        Object[] objectArray = (Object[]) p1;
        String string0 = (String) objectArray[0];
        String string2 = (String) objectArray[1];
        ReactApplicationContext reactApplicationContext0 = WatchHost.getContext(owner);
        // Only re-post the status notification when its content changed
        if (WatchService.running && new NotificationHelper(reactApplicationContext0).manager.areNotificationsEnabled()
            && !Objects.areEqual(NotificationUtils.lastStatus, new Pair<String, String>(string0, string2))) {
          NotificationUtils.lastStatus = new Pair<String, String>(string0, string2);
          NotificationHelper helper1 = new NotificationHelper(reactApplicationContext0);
          // Notification id 1 is the status slot, so a notice with id 1 would replace it.
          helper1.show(1, NotificationUtils.buildStatus(reactApplicationContext0, string0, string2));
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Object[] objectArray = (Object[]) p1;
        boolean autostart = (Boolean) objectArray[0];
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = WatchHost.getContext(owner).getSharedPreferences("zaltetec.watch", 0);
        sharedPreferences.edit().putBoolean("autostart", autostart).apply();
        return Unit.INSTANCE;
      }
      case 2: {
        Object[] objectArray = (Object[]) p1;
        NoticeRecord record = (NoticeRecord) objectArray[0];
        ReactApplicationContext reactApplicationContext1 = WatchHost.getContext(owner);
        Notice notice = record.toNotice();
        int i = notice.id;
        String channel = notice.channel;
        if (new NotificationHelper(reactApplicationContext1).manager.areNotificationsEnabled()) {
          // Only the captcha channel gets priority 1 and category "reminder"; every other channel
          // gets 0 and "status".
          int priority = Objects.areEqual(channel, "captcha") ? 1 : 0;
          NotificationBuilder builder = new NotificationBuilder(reactApplicationContext1, channel);
          builder.notification.icon = R.drawable.zaltetec_watch;
          builder.contentTitle = NotificationBuilder.limitLength(notice.title);
          builder.contentText = NotificationBuilder.limitLength(notice.text);
          builder.subText = NotificationBuilder.limitLength(notice.subText);
          String open = notice.open;
          String connection = notice.connection;
          PendingIntent contentIntent = null;
          Intent launchIntent = reactApplicationContext1.getPackageManager()
              .getLaunchIntentForPackage(reactApplicationContext1.getPackageName());
          // Without a launch intent the notification has no tap action.
          if (launchIntent != null) {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
            launchIntent.addFlags(805306368);
            launchIntent.putExtra("zaltetec.open", open);
            launchIntent.putExtra("zaltetec.connection", connection);
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            contentIntent = PendingIntent.getActivity(reactApplicationContext1, i, launchIntent, 201326592);
          }
          builder.contentIntent = contentIntent;
          // 16 is Notification.FLAG_AUTO_CANCEL: tapping dismisses the notification.
          builder.addFlag(16);
          builder.timeout = notice.timeout;
          builder.category = priority != 0 ? "reminder" : "status";
          builder.priority = priority;
          Notification notification = builder.notification;
          // 5 is DEFAULT_SOUND plus DEFAULT_LIGHTS; flag 1 is FLAG_SHOW_LIGHTS.
          notification.defaults = 5;
          notification.flags |= 1;
          String bigText = notice.bigText;
          // The expanded style is only attached when bigText is present.
          if (bigText != null) {
            TextStyle style = new TextStyle(4, false);
            style.text = NotificationBuilder.limitLength(bigText);
            builder.setStyle(style);
          }
          NotificationHelper helper1 = new NotificationHelper(reactApplicationContext1);
          helper1.show(i, builder.build());
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Object[] objectArray = (Object[]) p1;
        // The id can arrive as any Number; intValue truncates it.
        int notificationId = ((Number) objectArray[0]).intValue();
        ReactApplicationContext context = WatchHost.getContext(owner);
        new NotificationHelper(context).manager.cancel(null, notificationId);
        return Unit.INSTANCE;
      }
      case 4: {
        Object[] objectArray = (Object[]) p1;
        // Arguments are the display names for captcha, finished, failed and watch-quiet, in that
        // order.
        String s3 = (String) objectArray[0];
        String s4 = (String) objectArray[1];
        String s5 = (String) objectArray[2];
        String s6 = (String) objectArray[3];
        ReactApplicationContext reactApplicationContext2 = WatchHost.getContext(owner);
        NotificationManager notificationManager0 = new NotificationHelper(reactApplicationContext2).manager;
        ChannelSpec[] channelSpecs = new ChannelSpec[4];
        ChannelSpec captcha = new ChannelSpec("captcha", 4);
        captcha.name = s3;
        channelSpecs[0] = captcha;
        ChannelSpec finished = new ChannelSpec("finished", 3);
        finished.name = s4;
        channelSpecs[1] = finished;
        ChannelSpec failed = new ChannelSpec("failed", 3);
        failed.name = s5;
        channelSpecs[2] = failed;
        ChannelSpec quiet = new ChannelSpec("watch-quiet", 1);
        quiet.name = s6;
        quiet.showBadge = false;
        channelSpecs[3] = quiet;
        List list0 = ListUtils.listOf(channelSpecs);
        if (Build.VERSION.SDK_INT >= 26 && !list0.isEmpty()) {
          ArrayList<NotificationChannel> channels = new ArrayList<>(list0.size());
          for (ChannelSpec spec : (List<ChannelSpec>) list0) {
            NotificationChannel channel;
            if (Build.VERSION.SDK_INT < 26) {
              channel = null;
            } else {
              channel = ChannelApi.create(spec.id, spec.name, spec.importance);
              ChannelApi.setDescription(channel);
              ChannelApi.setGroup(channel);
              ChannelApi.setShowBadge(channel, spec.showBadge);
              ChannelApi.setSound(channel, spec.sound, spec.audioAttributes);
              ChannelApi.enableLights(channel);
              ChannelApi.setLightColor(channel);
              ChannelApi.setVibrationPattern(channel);
              ChannelApi.enableVibration(channel);
            }
            channels.add(channel);
          }
          // All four channels are registered in one call; registering an existing id again updates
          // its name rather than duplicating it.
          ChannelApi.createChannels(notificationManager0, channels);
        }
        if (Build.VERSION.SDK_INT >= 26) {
          ChannelApi.removeObsoleteChannels(notificationManager0);
        }
        return Unit.INSTANCE;
      }
      case 5: {
        Object[] objectArray = (Object[]) p1;
        String string0 = (String) objectArray[0];
        String string1 = (String) objectArray[1];
        // Returns true on success; these two start failures become false, and any other exception
        // still propagates.
        try {
          ServiceStarter.start(WatchHost.getContext(owner), string0, string1);
          return true;
        } catch (IllegalStateException | SecurityException illegalStateException0) {
          return false;
        }
      }
      case 6: {
        Context context = WatchHost.getContext(owner);
        // The flag is cleared before stopping, so status updates in case 0 stop at once.
        WatchService.running = false;
        context.stopService(new Intent(context, WatchService.class));
        return Unit.INSTANCE;
      }
      case 7: {
        ReactApplicationContext context = WatchHost.getContext(owner);
        // "power" is Context.POWER_SERVICE.
        Object systemService = context.getSystemService("power");
        return ((PowerManager) systemService).isIgnoringBatteryOptimizations(context.getPackageName());
      }
      case 8: {
        // The settings screen opens from the current activity if there is one, otherwise from the
        // application context.
        ContextWrapper wrapper = owner.appContext().currentActivity();
        PowerSettings.openFirst(wrapper == null ? WatchHost.getContext(owner) : wrapper,
            ListUtils.singleList(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")));
        return Unit.INSTANCE;
      }
      case 9: {
        ContextWrapper wrapper = owner.appContext().currentActivity();
        if (wrapper == null) {
          wrapper = WatchHost.getContext(owner);
        }
        // Component names (package, class) of the device's autostart settings screens
        VendorSettings vendor = PowerSettings.currentVendor();
        // An unknown vendor yields an empty list, so openFirst gets no intents.
        List components = vendor != null ? vendor.components : null;
        if (components == null) {
          components = EmptyItems.INSTANCE;
        }
        ArrayList<Intent> intents = new ArrayList<>(IterableUtils.sizeOrDefault(components));
        for (Pair pair : (List<Pair>) components) {
          String packageName = (String) pair.getFirst();
          String className = (String) pair.getSecond();
          intents.add(new Intent().setComponent(new ComponentName(packageName, className)));
        }
        PowerSettings.openFirst(wrapper, intents);
        return Unit.INSTANCE;
      }
      case 10: {
        return new NotificationHelper(WatchHost.getContext(owner)).manager.areNotificationsEnabled();
      }
      case 11: {
        // A connection stored by the default branch takes precedence and is handed out only once.
        ConnectionInfo sh0 = this.owner.pendingConnection;
        if (sh0 != null) {
          this.owner.pendingConnection = null;
          Pair[] pairArray0 = {new Pair<String, String>("open", sh0.open), new Pair<String, String>("connection", sh0.connection)};
          return MapUtils.mapOf(pairArray0);
        }
        Activity activity0 = this.owner.appContext().currentActivity();
        Intent i2 = activity0 == null ? null : activity0.getIntent();
        ConnectionInfo info = null;
        if (i2 != null) {
          String s1 = i2.getStringExtra("zaltetec.open");
          if (s1 != null) {
            String s2 = i2.getStringExtra("zaltetec.connection");
            if (s2 == null) {
              s2 = "";
            }
            info = new ConnectionInfo(s1, s2);
          }
        }
        // The extras are removed so the same launch intent is not reported again; a missing
        // connection extra becomes "". Returns null when nothing was found.
        if (info != null) {
          if (i2 != null) {
            i2.removeExtra("zaltetec.open");
            i2.removeExtra("zaltetec.connection");
          }
          Pair[] pairArray1 = {new Pair<String, String>("open", info.open), new Pair<String, String>("connection", info.connection)};
          return MapUtils.mapOf(pairArray1);
        }
        return null;
      }
      default: {
        // The argument must be an Intent; without the open extra nothing happens.
        Intent intent = (Intent) p1;
        String s3 = intent.getStringExtra("zaltetec.open");
        ConnectionInfo info = null;
        if (s3 != null) {
          String s4 = intent.getStringExtra("zaltetec.connection");
          info = new ConnectionInfo(s3, s4 != null ? s4 : "");
        }
        if (info != null) {
          intent.removeExtra("zaltetec.open");
          intent.removeExtra("zaltetec.connection");
          // Extras are removed and the connection stored before "onOpen" is sent, so case 11 can
          // return it.
          this.owner.pendingConnection = info;
          ModuleEvents.send(this.owner, "onOpen");
        }
        return Unit.INSTANCE;
      }
    }
  }
}
