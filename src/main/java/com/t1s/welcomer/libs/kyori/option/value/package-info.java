/**
 * Makes every type in this package non-null by default under JSpecify.
 */
@NullMarked
package com.t1s.welcomer.libs.kyori.option.value;

import org.jspecify.annotations.NullMarked;
