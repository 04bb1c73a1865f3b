package com.dordalor.im;

interface IContactList {
    String getName();
}
