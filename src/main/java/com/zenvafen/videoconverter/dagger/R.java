package com.zenvafen.videoconverter.dagger;

public final class R {
    private R() { }
}
