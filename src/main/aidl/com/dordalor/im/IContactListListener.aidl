package com.dordalor.im;

import com.dordalor.im.IContactList;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;

oneway interface IContactListListener {
    void onContactChange(int type, IContactList list, in Contact contact);
    void onAllContactListsLoaded();
    void onContactsPresenceUpdate(in Contact[] contacts);
    void onContactError(int errorType, in ImErrorInfo error, String listName, in Contact contact);
}
