/*
 * Declares one inject method for each of six room and people screens. The argument's static type
 * picks which overload runs, so a screen not listed here cannot be injected through this
 * component.
 */
package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.activity.room.AddPeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddressRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.DetailRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleTwoActivity;

/**
 * Injects the RoomPresenter into the room and people screens (built as DaggerRoomCompoent).
 */
public interface RoomCompoent {
    void inject(AddPeopleActivity activity);

    void inject(AddressRoomActivity activity);

    void inject(AdminRoomActivity activity);

    void inject(DetailRoomActivity activity);

    void inject(PeopleActivity activity);

    void inject(PeopleTwoActivity activity);
}
