package com.dordalor.im.engine;

parcelable Contact;
