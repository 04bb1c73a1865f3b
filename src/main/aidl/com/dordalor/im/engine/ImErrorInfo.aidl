package com.dordalor.im.engine;

parcelable ImErrorInfo;
