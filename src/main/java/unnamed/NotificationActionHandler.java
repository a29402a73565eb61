/*
 * Implements the watch module's native functions as one Function1, with caseId choosing the
 * operation and p1 carrying its arguments, usually as an Object[] in call order. Operations post
 * or cancel notifications, create channels, start and stop WatchService, store the autostart
 * preference, query or open battery and autostart settings, and hand "open"/"connection" launch
 * data to JavaScript. Shared state links the branches: owner.pendingConnection is filled by the
 * default branch and consumed by case 11, NotificationUtils.lastStatus suppresses repeated status
 * notifications, and WatchService.running gates status updates. Action branches return Unit, while
 * query branches return a Boolean or a map.
 */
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
   * Fixed at construction; values 0 to 11 select a branch, and any other value treats p1 as an
   * Intent.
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
        // A wrong argument type fails here with a ClassCastException before any work is done.
        Object[] objectArray = (Object[]) p1;
        String title = (String) objectArray[0];
        String text = (String) objectArray[1];
        ReactApplicationContext context = WatchHost.getContext(owner);
        // Only re-post the status notification when its content changed
        if (WatchService.running && new NotificationHelper(context).manager.areNotificationsEnabled()
            && !Objects.areEqual(NotificationUtils.lastStatus, new Pair<String, String>(title, text))) {
          // lastStatus is only updated when the notification is really posted, so a call skipped
          // while notifications are off does not block a later identical one; Pair equality
          // compares both title and text.
          NotificationUtils.lastStatus = new Pair<String, String>(title, text);
          NotificationHelper helper = new NotificationHelper(context);
          // The status notification always uses id 1, so each update replaces the previous one.
          helper.show(1, NotificationUtils.buildStatus(context, title, text));
        }
        return Unit.INSTANCE;
      }
      case 1: {
        Object[] objectArray = (Object[]) p1;
        boolean autostart = (Boolean) objectArray[0];
        // apply() writes in the background, so this returns before the value reaches storage.
        WatchHost.getContext(owner).getSharedPreferences("zaltetec.watch", Context.MODE_PRIVATE)
            .edit().putBoolean("autostart", autostart).apply();
        return Unit.INSTANCE;
      }
      case 2: {
        Object[] objectArray = (Object[]) p1;
        NoticeRecord record = (NoticeRecord) objectArray[0];
        ReactApplicationContext context = WatchHost.getContext(owner);
        Notice notice = record.toNotice();
        int id = notice.id;
        String channel = notice.channel;
        if (new NotificationHelper(context).manager.areNotificationsEnabled()) {
          // Only the captcha channel gets priority 1 and category reminder; every other channel
          // gets priority 0 and category status.
          int priority = Objects.areEqual(channel, "captcha") ? 1 : 0;
          NotificationBuilder builder = new NotificationBuilder(context, channel);
          builder.notification.icon = R.drawable.zaltetec_watch;
          builder.contentTitle = NotificationBuilder.limitLength(notice.title);
          builder.contentText = NotificationBuilder.limitLength(notice.text);
          builder.subText = NotificationBuilder.limitLength(notice.subText);
          String open = notice.open;
          String connection = notice.connection;
          PendingIntent contentIntent = null;
          // getLaunchIntentForPackage returns null when the app has no launcher activity; the
          // notification then has no tap action.
          Intent launchIntent = context.getPackageManager()
              .getLaunchIntentForPackage(context.getPackageName());
          if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // These extras are read back by case 11 when the app is opened from the notification.
            launchIntent.putExtra("zaltetec.open", open);
            launchIntent.putExtra("zaltetec.connection", connection);
            // Using the notice id as request code keeps one PendingIntent per notice, so
            // FLAG_UPDATE_CURRENT only refreshes the extras of that same notice.
            contentIntent = PendingIntent.getActivity(context, id, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          }
          builder.contentIntent = contentIntent;
          // Tapping dismisses the notification.
          builder.addFlag(Notification.FLAG_AUTO_CANCEL);
          builder.timeout = notice.timeout;
          builder.category = priority != 0 ? "reminder" : "status";
          builder.priority = priority;
          Notification notification = builder.notification;
          notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
          notification.flags |= Notification.FLAG_SHOW_LIGHTS;
          String bigText = notice.bigText;
          // The expanded text style is added only when the notice has bigText.
          if (bigText != null) {
            TextStyle style = new TextStyle(4, false);
            style.text = NotificationBuilder.limitLength(bigText);
            builder.setStyle(style);
          }
          NotificationHelper helper = new NotificationHelper(context);
          // Posting under the notice id replaces any earlier notification with that id.
          helper.show(id, builder.build());
        }
        return Unit.INSTANCE;
      }
      case 3: {
        Object[] objectArray = (Object[]) p1;
        int notificationId = ((Number) objectArray[0]).intValue();
        ReactApplicationContext context = WatchHost.getContext(owner);
        // A null tag matches notifications posted without a tag, such as those shown in this
        // class.
        new NotificationHelper(context).manager.cancel(null, notificationId);
        return Unit.INSTANCE;
      }
      case 4: {
        Object[] objectArray = (Object[]) p1;
        String captchaName = (String) objectArray[0];
        String finishedName = (String) objectArray[1];
        String failedName = (String) objectArray[2];
        String quietName = (String) objectArray[3];
        ReactApplicationContext context = WatchHost.getContext(owner);
        NotificationManager manager = new NotificationHelper(context).manager;
        // Four channels: captcha at high importance, finished and failed at default importance,
        // and watch-quiet at minimum importance without a badge.
        ChannelSpec[] channelSpecs = new ChannelSpec[4];
        ChannelSpec captcha = new ChannelSpec("captcha", NotificationManager.IMPORTANCE_HIGH);
        captcha.name = captchaName;
        channelSpecs[0] = captcha;
        ChannelSpec finished = new ChannelSpec("finished", NotificationManager.IMPORTANCE_DEFAULT);
        finished.name = finishedName;
        channelSpecs[1] = finished;
        ChannelSpec failed = new ChannelSpec("failed", NotificationManager.IMPORTANCE_DEFAULT);
        failed.name = failedName;
        channelSpecs[2] = failed;
        ChannelSpec quiet = new ChannelSpec("watch-quiet", NotificationManager.IMPORTANCE_MIN);
        quiet.name = quietName;
        quiet.showBadge = false;
        channelSpecs[3] = quiet;
        List<ChannelSpec> specs = ListUtils.listOf(channelSpecs);
        // Notification channels exist only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= 26 && !specs.isEmpty()) {
          ArrayList<NotificationChannel> channels = new ArrayList<>(specs.size());
          for (ChannelSpec spec : specs) {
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
          ChannelApi.createChannels(manager, channels);
        }
        if (Build.VERSION.SDK_INT >= 26) {
          // Runs on every API 26+ call, independent of the channel list.
          ChannelApi.removeObsoleteChannels(manager);
        }
        return Unit.INSTANCE;
      }
      case 5: {
        Object[] objectArray = (Object[]) p1;
        String title = (String) objectArray[0];
        String text = (String) objectArray[1];
        try {
          // Only IllegalStateException and SecurityException are turned into false; any other
          // exception propagates to the caller.
          ServiceStarter.start(WatchHost.getContext(owner), title, text);
          return true;
        } catch (IllegalStateException | SecurityException e) {
          return false;
        }
      }
      case 6: {
        Context context = WatchHost.getContext(owner);
        // The flag is cleared before stopping so case 0 stops posting status updates at once.
        WatchService.running = false;
        context.stopService(new Intent(context, WatchService.class));
        return Unit.INSTANCE;
      }
      case 7: {
        ReactApplicationContext context = WatchHost.getContext(owner);
        // True when the app is exempt from battery optimizations.
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isIgnoringBatteryOptimizations(context.getPackageName());
      }
      case 8: {
        // Prefers the current activity as the launching context and falls back to the application
        // context when none is in front.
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
        List components = vendor != null ? vendor.components : null;
        // An unrecognised vendor yields an empty list, so openFirst receives no intents.
        if (components == null) {
          components = EmptyItems.INSTANCE;
        }
        ArrayList<Intent> intents = new ArrayList<>(IterableUtils.sizeOrDefault(components));
        for (Pair pair : (List<Pair>) components) {
          String packageName = (String) pair.getFirst();
          String className = (String) pair.getSecond();
          // Each entry becomes an explicit intent targeting that component.
          intents.add(new Intent().setComponent(new ComponentName(packageName, className)));
        }
        PowerSettings.openFirst(wrapper, intents);
        return Unit.INSTANCE;
      }
      case 10: {
        return new NotificationHelper(WatchHost.getContext(owner)).manager.areNotificationsEnabled();
      }
      case 11: {
        // A connection stored by the default branch wins and is cleared, so it is returned only
        // once.
        ConnectionInfo pending = this.owner.pendingConnection;
        if (pending != null) {
          this.owner.pendingConnection = null;
          return MapUtils.mapOf(new Pair[] {new Pair<String, String>("open", pending.open), new Pair<String, String>("connection", pending.connection)});
        }
        Activity activity = this.owner.appContext().currentActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        ConnectionInfo info = null;
        // Otherwise falls back to the extras on the current activity's intent, as placed by the
        // notification's launch intent.
        if (intent != null) {
          String open = intent.getStringExtra("zaltetec.open");
          if (open != null) {
            String connection = intent.getStringExtra("zaltetec.connection");
            // A missing connection extra becomes an empty string, so only open is required.
            if (connection == null) {
              connection = "";
            }
            info = new ConnectionInfo(open, connection);
          }
        }
        if (info != null) {
          if (intent != null) {
            // Removing the extras keeps a later call from returning the same connection again.
            intent.removeExtra("zaltetec.open");
            intent.removeExtra("zaltetec.connection");
          }
          return MapUtils.mapOf(new Pair[] {new Pair<String, String>("open", info.open), new Pair<String, String>("connection", info.connection)});
        }
        // Null means nothing is waiting to be opened.
        return null;
      }
      default: {
        // Unlike the numbered cases, p1 here is the Intent itself, not an argument array.
        Intent intent = (Intent) p1;
        String open = intent.getStringExtra("zaltetec.open");
        ConnectionInfo info = null;
        if (open != null) {
          String connection = intent.getStringExtra("zaltetec.connection");
          info = new ConnectionInfo(open, connection != null ? connection : "");
        }
        if (info != null) {
          intent.removeExtra("zaltetec.open");
          intent.removeExtra("zaltetec.connection");
          // Stored before the event is sent so a read prompted by onOpen can find it through case
          // 11.
          this.owner.pendingConnection = info;
          ModuleEvents.send(this.owner, "onOpen");
        }
        return Unit.INSTANCE;
      }
    }
  }
}
