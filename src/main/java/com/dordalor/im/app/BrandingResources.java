package com.dordalor.im.app;

/** A provider's own texts and images; Markup is given one and keeps it. */
public class BrandingResources {
}
