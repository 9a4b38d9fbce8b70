package com.zendalin.raja;

/** Named only in field declarations; no screen here calls it. */
public class flashkrtqdim {
}
