/*
 * Registers, for each listed activity class, a Dagger subcomponent that injects that activity when
 * it calls AndroidInjection. Each abstract method's return type picks the activity, and its
 * modules array names the modules installed in that activity's subcomponent. @PerActivity ties the
 * modules' @PerActivity bindings to the one subcomponent built per injection, so each new activity
 * instance gets fresh scoped objects. The resulting injector factories go into a map keyed by
 * activity class, which the dispatching injector reads at runtime. No entry can be reached unless
 * this module is installed in the component that owns that injector.
 */
package chat.rocket.android.dagger.module

import chat.rocket.android.authentication.di.AuthenticationModule
import chat.rocket.android.authentication.login.di.LoginFragmentProvider
import chat.rocket.android.authentication.loginoptions.di.LoginOptionsFragmentProvider
import chat.rocket.android.authentication.onboarding.di.OnBoardingFragmentProvider
import chat.rocket.android.authentication.registerusername.di.RegisterUsernameFragmentProvider
import chat.rocket.android.authentication.resetpassword.di.ResetPasswordFragmentProvider
import chat.rocket.android.authentication.server.di.ServerFragmentProvider
import chat.rocket.android.authentication.signup.di.SignUpFragmentProvider
import chat.rocket.android.authentication.twofactor.di.TwoFAFragmentProvider
import chat.rocket.android.authentication.ui.AuthenticationActivity
import chat.rocket.android.chatdetails.di.ChatDetailsActivityModule
import chat.rocket.android.chatdetails.di.ChatDetailsFragmentProvider
import chat.rocket.android.chatdetails.ui.ChatDetailsActivity
import chat.rocket.android.chatinformation.di.MessageInfoFragmentProvider
import chat.rocket.android.chatinformation.ui.MessageInfoActivity
import chat.rocket.android.chatroom.di.ChatHistoryModule
import chat.rocket.android.chatroom.di.ChatRoomFragmentProvider
import chat.rocket.android.chatroom.di.ChatRoomModule
import chat.rocket.android.chatroom.di.GroupRedPacketDetailsActivityModule
import chat.rocket.android.chatroom.di.ReadUsersFragmentProvider
import chat.rocket.android.chatroom.di.RedPacketActivityModule
import chat.rocket.android.chatroom.di.RedPacketDetailsActivityModule
import chat.rocket.android.chatroom.di.UnreadUsersFragmentProvider
import chat.rocket.android.chatroom.ui.ChatHistoryActivity
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.GroupRedPacketDetailsActivity
import chat.rocket.android.chatroom.ui.RedPacketActivity
import chat.rocket.android.chatroom.ui.RedPacketDetailsActivity
import chat.rocket.android.chatroom.ui.UnreadUserActivity
import chat.rocket.android.chatroom.ui.video.CameraVideoActivity
import chat.rocket.android.chatrooms.di.AddAdministratorActivityModule
import chat.rocket.android.chatrooms.di.ChatRoomsFragmentProvider
import chat.rocket.android.chatrooms.di.ChooseAdministratorActivityModule
import chat.rocket.android.chatrooms.di.ChooseOwnerShipActivityModule
import chat.rocket.android.chatrooms.di.GroupDetailFragmentProvider
import chat.rocket.android.chatrooms.di.GroupDetailModule
import chat.rocket.android.chatrooms.di.GroupManageFragmentProvider
import chat.rocket.android.chatrooms.di.GroupQrCodeActivityModule
import chat.rocket.android.chatrooms.di.ItemSearchActivityModule
import chat.rocket.android.chatrooms.di.MainSearchActivityModule
import chat.rocket.android.chatrooms.di.PersonalDetailModule
import chat.rocket.android.chatrooms.di.RelatedMessagesActivityModule
import chat.rocket.android.chatrooms.ui.AddAdministratorActivity
import chat.rocket.android.chatrooms.ui.ChooseAdministratorActivity
import chat.rocket.android.chatrooms.ui.ChooseOwnerShipActivity
import chat.rocket.android.chatrooms.ui.GroupDetailActivity
import chat.rocket.android.chatrooms.ui.GroupQrCodeActivity
import chat.rocket.android.chatrooms.ui.ItemSearchActivity
import chat.rocket.android.chatrooms.ui.LanguageSwitchActivity
import chat.rocket.android.chatrooms.ui.MainSearchActivity
import chat.rocket.android.chatrooms.ui.PersonalDetailActivity
import chat.rocket.android.chatrooms.ui.RelatedMessagesActivity
import chat.rocket.android.chatrooms.ui.SetStatusActivity
import chat.rocket.android.chatrooms.ui.SettingActivity
import chat.rocket.android.college.di.CollegeHomeActivityModule
import chat.rocket.android.college.ui.CollegeHomeActivity
import chat.rocket.android.createchannel.di.CreateChannelProvider
import chat.rocket.android.dagger.scope.PerActivity
import chat.rocket.android.directory.ui.DirectoryActivity
import chat.rocket.android.draw.main.di.DrawModule
import chat.rocket.android.draw.main.ui.DrawingActivity
import chat.rocket.android.favoritemessages.di.FavoriteMessagesFragmentProvider
import chat.rocket.android.files.di.FilesFragmentProvider
import chat.rocket.android.inviteusers.di.InviteUsersFragmentProvider
import chat.rocket.android.main.di.MainModule
import chat.rocket.android.main.ui.NewMainActivity
import chat.rocket.android.main.ui.ScanResultActivity
import chat.rocket.android.members.di.MembersFragmentProvider
import chat.rocket.android.mentions.di.MentionsFragmentProvider
import chat.rocket.android.mine.di.MineFragmentProvider
import chat.rocket.android.mine.password.di.PasswordFragmentProvider
import chat.rocket.android.mine.password.ui.PasswordActivity
import chat.rocket.android.mine.ui.RedPacketRecordActivity
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity
import chat.rocket.android.organization.di.CameraVideoActivityModule
import chat.rocket.android.organization.di.DirectoryActivityModule
import chat.rocket.android.organization.di.LanguageSwitchActivityModule
import chat.rocket.android.organization.di.OrgDetailModule
import chat.rocket.android.organization.di.OrgMyGroupModule
import chat.rocket.android.organization.di.OrgPersonalDetailModule
import chat.rocket.android.organization.di.OrgSearchModule
import chat.rocket.android.organization.di.OrgSearchMoreDepartmentsModule
import chat.rocket.android.organization.di.OrgSearchMoreUsersModule
import chat.rocket.android.organization.di.RedPacketRecordActivityModule
import chat.rocket.android.organization.di.ScanResultActivityModule
import chat.rocket.android.organization.di.SetStatusActivityModule
import chat.rocket.android.organization.di.SettingActivityModule
import chat.rocket.android.organization.ui.OrgDetailActivity
import chat.rocket.android.organization.ui.OrgMyGroupActivity
import chat.rocket.android.organization.ui.OrgPersonalDetailActivity
import chat.rocket.android.organization.ui.OrgSearchActivity
import chat.rocket.android.organization.ui.OrgSearchMoreDepartmentsActivity
import chat.rocket.android.organization.ui.OrgSearchMoreUsersActivity
import chat.rocket.android.profile.di.ProfileFragmentProvider
import chat.rocket.android.repeat.di.RepeatFragmentProvider
import chat.rocket.android.repeat.di.RepeatModule
import chat.rocket.android.repeat.ui.RepeatActivity
import chat.rocket.android.server.di.ChangeServerModule
import chat.rocket.android.server.ui.ChangeServerActivity
import chat.rocket.android.servers.di.ServersBottomSheetFragmentProvider
import chat.rocket.android.sortingandgrouping.di.SortingAndGroupingBottomSheetFragmentProvider
import chat.rocket.android.starredmessages.di.MyStarsActivityModule
import chat.rocket.android.starredmessages.di.PinnedMessagesFragmentProvider
import chat.rocket.android.starredmessages.ui.MyStarsActivity
import chat.rocket.android.userdetails.di.UserDetailsFragmentProvider
import chat.rocket.android.videoconference.di.VideoConferenceModule
import chat.rocket.android.videoconference.ui.VideoConferenceActivity
import chat.rocket.android.webview.adminpanel.di.AdminPanelWebViewFragmentProvider
import chat.rocket.android.webview.scanqrcode.ScanQrCodeWebViewActivity
import chat.rocket.android.webview.scanqrcode.di.ScanQrCodeWebViewActivityModule
import chat.rocket.android.workspace.di.WorkspaceProvider
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * One subcomponent per activity that injects itself with AndroidInjection: its modules and the
 * providers of the fragments it hosts.
 */
@Module
abstract class ActivityBuilder {

    /**
     * The method is never called. Only its return type and annotations count, so renaming it
     * changes nothing. Returning a class already returned by another method here would put two map
     * entries under one key, and Dagger would reject the graph at build time.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [AddAdministratorActivityModule::class])
    abstract fun bindAddAdministratorActivity(): AddAdministratorActivity

    /**
     * Listing the fragment providers in this subcomponent makes any subcomponents they declare
     * children of it. Those children can then use whatever AuthenticationModule binds for this
     * activity.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            AuthenticationModule::class,
            OnBoardingFragmentProvider::class,
            ServerFragmentProvider::class,
            LoginOptionsFragmentProvider::class,
            LoginFragmentProvider::class,
            RegisterUsernameFragmentProvider::class,
            ResetPasswordFragmentProvider::class,
            SignUpFragmentProvider::class,
            TwoFAFragmentProvider::class
        ]
    )
    /**
     * A fragment that injects itself through this activity needs its provider in the array above.
     * Dropping one leaves that fragment with no injector here, which shows up only as an exception
     * at runtime, not as a build error.
     */
    abstract fun bindAuthenticationActivity(): AuthenticationActivity

    /**
     * The module sits in the organization package while the activity sits in chatroom.ui.video.
     * Dagger matches by type, so the package split has no effect on wiring.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [CameraVideoActivityModule::class])
    abstract fun bindCameraVideoActivity(): CameraVideoActivity

    /**
     * Each subcomponent sees only the modules in its own array plus its parent component's
     * bindings. ChangeServerModule's bindings are therefore invisible to every other activity in
     * this list.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ChangeServerModule::class])
    abstract fun bindChangeServerActivity(): ChangeServerActivity

    /**
     * ChatDetailsActivityModule serves the standalone details activity. A details fragment shown
     * inside the chat room gets its injector from ChatDetailsFragmentProvider in the chat room
     * entry below instead.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ChatDetailsActivityModule::class])
    abstract fun bindChatDetailsActivity(): ChatDetailsActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [ChatHistoryModule::class])
    abstract fun bindChatHistoryActivity(): ChatHistoryActivity

    /**
     * The chat room subcomponent installs ChatRoomModule together with eleven fragment providers.
     * Each binding key must be unique across these twelve modules. The order of modules in the
     * array never decides which binding wins, because Dagger treats two providers of one key as an
     * error.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            ChatRoomModule::class,
            ChatRoomFragmentProvider::class,
            ChatDetailsFragmentProvider::class,
            UserDetailsFragmentProvider::class,
            MembersFragmentProvider::class,
            InviteUsersFragmentProvider::class,
            MentionsFragmentProvider::class,
            PinnedMessagesFragmentProvider::class,
            FavoriteMessagesFragmentProvider::class,
            FilesFragmentProvider::class,
            GroupDetailFragmentProvider::class,
            GroupManageFragmentProvider::class
        ]
    )
    /**
     * GroupDetailFragmentProvider and GroupManageFragmentProvider are listed here too. When those
     * fragments are hosted in a chat room, they are injected through this activity's subcomponent,
     * not through GroupDetailActivity's.
     */
    abstract fun bindChatRoomActivity(): ChatRoomActivity

    /**
     * The activity draws its dependencies only from ChooseAdministratorActivityModule, the parent
     * component, and the activity instance that the injector seeds into the subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ChooseAdministratorActivityModule::class])
    abstract fun bindChooseAdministratorActivity(): ChooseAdministratorActivity

    /**
     * The map key is exactly ChooseOwnerShipActivity. The dispatching injector looks up the
     * runtime class, so a subclass that injects itself would find no entry here.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ChooseOwnerShipActivityModule::class])
    abstract fun bindChooseOwnerShipActivity(): ChooseOwnerShipActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [CollegeHomeActivityModule::class])
    abstract fun bindCollegeHomeActivity(): CollegeHomeActivity

    /**
     * DirectoryActivityModule is another activity module from the organization package. Like the
     * others, it is visible only inside this one subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [DirectoryActivityModule::class])
    abstract fun bindDirectoryActivity(): DirectoryActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [DrawModule::class])
    abstract fun bindDrawingActivity(): DrawingActivity

    /**
     * GroupDetailModule is installed only here. The chat room entry above reaches group details
     * through a fragment provider instead, so the two graphs hold separate scoped objects.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GroupDetailModule::class])
    abstract fun bindGroupDetailActivity(): GroupDetailActivity

    /**
     * The subcomponent is keyed by GroupQrCodeActivity. Its module's bindings are still checked at
     * build time even if that activity never asks to be injected.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GroupQrCodeActivityModule::class])
    abstract fun bindGroupQrCodeActivityActivity(): GroupQrCodeActivity

    /**
     * Group and single red packet details each get their own subcomponent and module. Nothing
     * scoped passes between them.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [GroupRedPacketDetailsActivityModule::class])
    abstract fun bindGroupRedPacketDetailsActivity(): GroupRedPacketDetailsActivity

    /**
     * ItemSearchActivityModule is installed only here. A binding it needs must come from itself or
     * from the parent component, never from another activity's module.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ItemSearchActivityModule::class])
    abstract fun bindItemSearchActivity(): ItemSearchActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [LanguageSwitchActivityModule::class])
    abstract fun bindLanguageSwitchActivity(): LanguageSwitchActivity

    /**
     * The main screen installs MainModule and eight fragment providers. Each provider's fragments
     * can inherit MainModule's bindings through this subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            MainModule::class,
            ChatRoomsFragmentProvider::class,
            ServersBottomSheetFragmentProvider::class,
            SortingAndGroupingBottomSheetFragmentProvider::class,
            CreateChannelProvider::class,
            ProfileFragmentProvider::class,
            WorkspaceProvider::class,
            MineFragmentProvider::class,
            AdminPanelWebViewFragmentProvider::class
        ]
    )
    /**
     * Only NewMainActivity is keyed here. Any other main-style activity that injects itself needs
     * its own entry.
     */
    abstract fun bindMainActivity(): NewMainActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [MainSearchActivityModule::class])
    abstract fun bindMainSearchActivity(): MainSearchActivity

    /**
     * This activity has a fragment provider but no activity module. The activity itself can
     * receive only parent-component bindings and its own seeded instance.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [MessageInfoFragmentProvider::class])
    abstract fun bindMessageInfoActiviy(): MessageInfoActivity

    /**
     * MyStarsActivityModule comes from the starredmessages package, which is also where the chat
     * room's pinned messages provider lives. The two are installed in different subcomponents.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [MyStarsActivityModule::class])
    abstract fun bindMyStarsActivity(): MyStarsActivity

    /**
     * The organization screens from here to the search entries each pair one activity with one
     * module, each in its own subcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [OrgDetailModule::class])
    abstract fun bindOrgDetailActivity(): OrgDetailActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrgMyGroupModule::class])
    abstract fun bindOrgMyGroupActivity(): OrgMyGroupActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrgPersonalDetailModule::class])
    abstract fun bindOrgPersonalDetailActivity(): OrgPersonalDetailActivity

    /**
     * Organization search and its two "more" screens below use three separate modules. Results
     * held in a scoped object of one are not visible to the others.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [OrgSearchModule::class])
    abstract fun bindOrgSearchActivity(): OrgSearchActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrgSearchMoreDepartmentsModule::class])
    abstract fun bindOrgSearchMoreDepartmentsActivity(): OrgSearchMoreDepartmentsActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [OrgSearchMoreUsersModule::class])
    abstract fun bindOrgSearchMoreUsersActivity(): OrgSearchMoreUsersActivity

    /**
     * As with the message info entry, only a fragment provider is installed. PasswordActivity
     * itself gets no activity-level module bindings.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [PasswordFragmentProvider::class])
    abstract fun bindPasswordActivity(): PasswordActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [PersonalDetailModule::class])
    abstract fun bindPersonalDetailActivity(): PersonalDetailActivity

    /**
     * The red packet screen, its details, and its record each have a subcomponent.
     * RedPacketRecordActivityModule is imported from the organization package.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [RedPacketActivityModule::class])
    abstract fun bindRedPacketActivity(): RedPacketActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [RedPacketDetailsActivityModule::class])
    abstract fun bindRedPacketDetailsActivity(): RedPacketDetailsActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [RedPacketRecordActivityModule::class])
    abstract fun bindRedPacketRecordActivity(): RedPacketRecordActivity

    /**
     * RelatedMessagesActivityModule is the only module here, so related-message objects are scoped
     * to this screen alone.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [RelatedMessagesActivityModule::class])
    abstract fun bindRelatedMessagesActivity(): RelatedMessagesActivity

    /**
     * RepeatModule and RepeatFragmentProvider share one subcomponent. The provider's fragments can
     * inherit what RepeatModule binds.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            RepeatModule::class,
            RepeatFragmentProvider::class
        ]
    )
    abstract fun bindRepeatActivity(): RepeatActivity

    /**
     * ScanQrCodeWebViewActivity and the scan result entry below are distinct keys, each with its
     * own module and scope.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [ScanQrCodeWebViewActivityModule::class])
    abstract fun bindScanQrCodeWebViewActivity(): ScanQrCodeWebViewActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [ScanResultActivityModule::class])
    abstract fun bindScanResultActivity(): ScanResultActivity

    /**
     * SetStatusActivityModule is installed here and again in the next entry.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [SetStatusActivityModule::class])
    abstract fun bindSetStatusActivity(): SetStatusActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [SetStatusActivityModule::class])
    abstract fun bindSetStatusDescriptionActivity(): SetStatusDescriptionActivity

    @PerActivity
    @ContributesAndroidInjector(modules = [SettingActivityModule::class])
    abstract fun bindSettingActivity(): SettingActivity

    /**
     * UnreadUserActivity installs two fragment providers and no activity module.
     */
    @PerActivity
    @ContributesAndroidInjector(
        modules = [
            UnreadUsersFragmentProvider::class,
            ReadUsersFragmentProvider::class
        ]
    )
    /**
     * Both fragment providers hang off this one subcomponent, so their fragments inherit the same
     * parent bindings.
     */
    abstract fun bindUnreadUserActivity(): UnreadUserActivity

    /**
     * This is the last entry. A new activity that calls AndroidInjection needs a method like
     * these, or injecting it throws at runtime.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = [VideoConferenceModule::class])
    abstract fun bindVideoConferenceActivity(): VideoConferenceActivity
}
