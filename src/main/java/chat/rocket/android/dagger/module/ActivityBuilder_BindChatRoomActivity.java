/*
 * Maps ChatRoomActivity to an injector factory. Its subcomponent installs ChatRoomModule and
 * eleven fragment providers. The dispatching injector looks up the activity's class, and the
 * builder seeds the activity and builds the subcomponent. Any subcomponents the providers declare
 * become children of this one and inherit its bindings.
 */
package chat.rocket.android.dagger.module;

import android.app.Activity;

import chat.rocket.android.chatdetails.di.ChatDetailsFragmentProvider;
import chat.rocket.android.chatroom.di.ChatRoomFragmentProvider;
import chat.rocket.android.chatroom.di.ChatRoomModule;
import chat.rocket.android.chatroom.ui.ChatRoomActivity;
import chat.rocket.android.chatrooms.di.GroupDetailFragmentProvider;
import chat.rocket.android.chatrooms.di.GroupManageFragmentProvider;
import chat.rocket.android.dagger.scope.PerActivity;
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentProvider;
import chat.rocket.android.files.di.FilesFragmentProvider;
import chat.rocket.android.inviteusers.di.InviteUsersFragmentProvider;
import chat.rocket.android.members.di.MembersFragmentProvider;
import chat.rocket.android.mentions.di.MentionsFragmentProvider;
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider;
import chat.rocket.android.userdetails.di.UserDetailsFragmentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChatRoomActivity.ChatRoomActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChatRoomActivity {
  private ActivityBuilder_BindChatRoomActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatRoomActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChatRoomActivitySubcomponent.Builder builder);

  /**
   * Every binding key must be unique across these twelve modules. Two providers of one key stop
   * the build.
   */
  @PerActivity
  @Subcomponent(modules = {
      ChatRoomModule.class,
      ChatRoomFragmentProvider.class,
      ChatDetailsFragmentProvider.class,
      UserDetailsFragmentProvider.class,
      MembersFragmentProvider.class,
      InviteUsersFragmentProvider.class,
      MentionsFragmentProvider.class,
      PinnedMessagesFragmentProvider.class,
      FavoriteMessagesFragmentProvider.class,
      FilesFragmentProvider.class,
      GroupDetailFragmentProvider.class,
      GroupManageFragmentProvider.class
  })
  public interface ChatRoomActivitySubcomponent extends AndroidInjector<ChatRoomActivity> {
    // The builder's create seeds the ChatRoomActivity instance before build, making the activity
    // injectable wherever the listed modules need it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatRoomActivity> {}
  }
}
