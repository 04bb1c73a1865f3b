package com.dordalor.im.engine;

parcelable Message;
