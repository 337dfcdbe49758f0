/*
 * Builds the Jetpack Compose screen that asks the customer to present a card.
 * cardReaderPresentCardScreen chooses a layout from the entry mode and the screen size, and then
 * calls cardReaderPresentCard. That function stacks the amount details, then either a simplified
 * hint or the entry-mode visual with its title, then the wallet-icon footer and any additional
 * instructions. The simplified hint is built as simplifiedHintArrow → simplifiedHintLayout →
 * simplifiedAnimatedArrow, and its side comes from the merchant card reader UI parameters. The
 * only state is remembered values and the infinite arrow transition.
 */
package com.adyen.ipp.cardreader.ui.composables

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.adyen.ipp.api.internal.payment.ui.DisplayAmount
import com.adyen.ipp.api.internal.ui.components.WalletIcon
import com.adyen.ipp.api.internal.ui.components.widget.CenterAlignedIconsRow
import com.adyen.ipp.api.internal.ui.theme.PosMobileDimens
import com.adyen.ipp.api.internal.ui.theme.dpScaled
import com.adyen.ipp.api.ui.MerchantUiParameters
import com.adyen.ipp.api.ui.MerchantUiParameters.CardReaderUiParameters.CardReaderAnimationType.Simplified.Position
import com.adyen.ipp.cardreader.R
import com.adyen.ipp.cardreader.mvi.AdditionalInstructionUiModel
import com.adyen.ipp.cardreader.mvi.CardReaderEntryMode
import com.adyen.ipp.core.android.ui.UiString
import com.whitecryption.annotation.FunctionGroup

import java.util.Locale

import kotlinx.collections.immutable.toImmutableList

// ── Arrow bounce constants ──────────────────────────────────────────────────

private val arrowSpacing = 10f

/** Horizontal bounce distance of the simplified hint arrow. */
private val arrowOffset = 10.dp - 6.dp

// ── Top-level composables ───────────────────────────────────────────────────

/**
 * Card reader footer compose function that displays wallet icons for the
 * entry modes that accept them. Uses [CenterAlignedIconsRow].
 */
@Composable
internal fun cardReaderFooter(
  paymentMethodId: CardReaderEntryMode,
  modifier: Modifier = Modifier.padding(
    top = PosMobileDimens.paddingLarge,
    bottom = PosMobileDimens.paddingMedium
  )
) {
  // Only show wallet icons for the entry modes that accept them
  if (paymentMethodId == CardReaderEntryMode.TAP_INSERT_SWIPE ||
    paymentMethodId == CardReaderEntryMode.TAP_INSERT ||
    paymentMethodId == CardReaderEntryMode.TAP_SWIPE ||
    paymentMethodId == CardReaderEntryMode.TAP) {
    // Remembered without keys, so the list is built once and kept for as long as this call site
    // stays in the composition.
    val walletIcons = remember {
      // Each icon becomes a Triple of drawable, content description and test tag, in this order:
      // Google Pay, Apple Pay, Samsung Pay; the immutable list is what CenterAlignedIconsRow
      // receives.
      listOf(
        WalletIcon.GOOGLE_PAY,
        WalletIcon.APPLE_PAY,
        WalletIcon.SAMSUNG_PAY
      ).map { Triple(it.drawableIcon, it.contentDescription, it.testTag) }.toImmutableList()
    }
    // The caller's modifier, which by default adds large top and medium bottom padding, gets the
    // wallet test tag appended.
    CenterAlignedIconsRow(items = walletIcons, modifier = modifier.testTag("CardReaderScreen_WalletIcons"))
  }
}

/**
 * Title asking to present a card.
 */
@FunctionGroup(name = "speed")
@Composable
internal fun cardReaderPresentCardTitle(
  cardReaderEntryMode: CardReaderEntryMode,
  modifier: Modifier = Modifier
) {
  // The text is the same for every entry mode and is resolved from the UiString resource id at
  // composition time.
  Text(
    text = stringResource(id = UiString.cardReaderPresentCard.getResourceId()),
    modifier = modifier.testTag("CardReaderScreen_PresentCardTitle"),
    style = MaterialTheme.typography.titleMedium,
    textAlign = TextAlign.Center,
  )
}

/**
 * Large hint text of the simplified card reader screen.
 */
@Composable
internal fun simplifiedHintTextRestart(
  text: String,
  textAlign: TextAlign,
  modifier: Modifier = Modifier
) {
  // The headline style keeps its font but fixes the line height at 48sp, so multi-line hints have
  // even spacing.
  Text(
    text = text,
    modifier = modifier,
    color = MaterialTheme.colorScheme.secondary,
    textAlign = textAlign,
    style = MaterialTheme.typography.headlineLarge.copy(lineHeight = 48.sp),
  )
}

/**
 * Arrow pointing to the side of the card reader, bouncing towards it.
 * Nothing is shown for positions without an arrow.
 */
@Composable
internal fun simplifiedAnimatedArrow(position: Position) {
  // Destructures a painter and target offset pair; for any position other than LEFT or RIGHT the
  // function returns before anything is drawn.
  val (arrowPainter, arrowTarget) = when (position) {
    // LEFT uses a negative offset (arrowOffset is 10dp - 6dp = 4dp), so the arrow bounces leftward
    // toward the reader.
    Position.LEFT -> painterResource(R.drawable.ippm_ic_arrow_big_left) to -arrowOffset
    Position.RIGHT -> painterResource(R.drawable.ippm_ic_arrow_big_right) to arrowOffset
    else -> return
  }
  // The dp offset is converted to pixels because graphicsLayer translation works in pixels; at
  // density 2.0 the ±4dp target becomes ±8px.
  val arrowTargetPx = with(LocalDensity.current) { arrowTarget.toPx() }
  // The animation is not run in previews
  val arrowTranslation = if (LocalInspectionMode.current) {
    // In inspection mode (previews) the arrow stays still at its layout position.
    0f
  } else {
    // Each half-cycle waits 1000ms, then moves for 300ms with EaseOut; Reverse mode then brings it
    // back, so the arrow pauses, bounces out, pauses and returns.
    rememberInfiniteTransition(label = "Arrow bounce infinite transition")
      .animateFloat(
        initialValue = 0f,
        targetValue = arrowTargetPx,
        animationSpec = infiniteRepeatable(
          animation = tween(durationMillis = 300, delayMillis = 1000, easing = EaseOut),
          repeatMode = RepeatMode.Reverse
        ),
        label = "Arrow float animation"
      ).value
  }
  // The translation is applied in graphicsLayer, so the arrow moves only when drawn and the
  // surrounding layout is not remeasured on each animation frame.
  Icon(
    painter = arrowPainter,
    contentDescription = null,
    modifier = Modifier.requiredSize(64.dpScaled()).graphicsLayer { translationX = arrowTranslation },
    tint = MaterialTheme.colorScheme.tertiary,
  )
}

/**
 * Layout of a simplified hint: the hint text followed by [content], placed on the side given by [position].
 */
@FunctionGroup(name = "speed")
@Composable
internal fun simplifiedHintLayout(
  position: Position,
  text: String,
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit
) {
  // BoxWithConstraints is used to read maxWidth; LEFT aligns to the start edge and every other
  // position aligns to the end edge.
  BoxWithConstraints(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = if (position == Position.LEFT) Alignment.CenterStart else Alignment.CenterEnd,
  ) {
    // The hint column always takes half of the available width, for example 400dp of an 800dp row.
    Column(
      modifier = Modifier.width(maxWidth / 2),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The text comes before the caller's content, so in simplifiedHintArrow the arrow sits under
      // the text.
      simplifiedHintTextRestart(text, TextAlign.Center)
      content()
    }
  }
}

/**
 * Simplified hint with the given text and an animated arrow towards the card reader.
 */
@Composable
internal fun simplifiedHintArrow(
  text: String,
  position: Position
) {
  // The same position value sets both the column's side and the arrow's direction, so the arrow
  // stays on the side of its text.
  simplifiedHintLayout(position, text) {
    simplifiedAnimatedArrow(position)
  }
}


/**
 *  Card reader screen asking to present a card.
 *
 *  @param cardReaderEntryMode  The entry mode the card reader is waiting for
 *  @param amount               The display amount with currency symbol
 *  @param modifier             Modifier Jetpack compose Modifier
 *
 */
@FunctionGroup(name = "speed")
@Composable
internal fun cardReaderPresentCard(
  cardReaderEntryMode: CardReaderEntryMode,
  additionalInstruction: AdditionalInstructionUiModel,
  languageWithRegionTags: Locale,
  useSimplifiedHint: Boolean,
  cardReaderUiParameter: MerchantUiParameters.CardReaderUiParameters,
  headerString: UiString?,
  amount: DisplayAmount,
  modifier: Modifier = Modifier
) {
  // The outer box fills the screen so its maxHeight can be used to size the spacer below.
  BoxWithConstraints(Modifier.fillMaxSize()) {
    val maxHeight = maxHeight
    // Remembered per maxHeight: 700dp gives (700 - 300) × 0.15 = 60dp; heights below 300dp give a
    // negative value.
    val spacerSize = remember(maxHeight) {
      (maxHeight - 300.dp) * 0.15f
    }

    // Screens taller than 480dp centre the visual; at 480dp or less it is pinned to the top.
    val alignment = if (LocalConfiguration.current.screenHeightDp > 480) {
      Alignment.Center
    } else {
      Alignment.TopCenter
    }
    Column(
      modifier = modifier.background(MaterialTheme.colorScheme.surfaceContainerLow).fillMaxWidth().fillMaxHeight(),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The Column's own scope is passed explicitly so amountDetails can place its items inside
      // this column.
      amountDetails(amount, languageWithRegionTags, headerString, this)
      // In the simplified variant the entry-mode visual and the title are replaced by two large
      // texts and the directional arrow.
      if (useSimplifiedHint) {
        simplifiedHintTextRestart(
          stringResource(UiString.cardReaderPresentCard.getResourceId()),
          TextAlign.Center,
          Modifier.padding(top = PosMobileDimens.paddingSmall)
        )
        // The arrow side comes from the merchant's animation type settings.
        simplifiedHintArrow(
          stringResource(UiString.cardReaderPresentCardDirection.getResourceId()),
          cardReaderUiParameter.animationType.simplifiedHintArrowPosition
        )
      }
      else {
        // The box fills the remaining height so the chosen alignment, centred or top, has room to
        // take effect.
        Box(
          modifier = modifier.fillMaxHeight().padding(
            horizontal = PosMobileDimens.paddingMedium
          ).testTag("CardReaderScreen_PresentCard"),
          contentAlignment = alignment,
        ) {
          Column(
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            // Tap-capable modes get an animation, while INSERT and SWIPE get a static image; any
            // other mode shows no visual, but the spacer and title still appear.
            when (cardReaderEntryMode) {
              CardReaderEntryMode.TAP_SWIPE, CardReaderEntryMode.TAP_INSERT, CardReaderEntryMode.TAP_INSERT_SWIPE, CardReaderEntryMode.TAP -> {
                // The merchant's animation type is passed through so the animation can follow it.
                CardReaderAnimation(paymentMethodId = cardReaderEntryMode,
                  animationType = cardReaderUiParameter.animationType)
              }
              CardReaderEntryMode.INSERT -> {
                // Use the static insert card image which uses higher resolution image
                StaticCardImage(
                  cardReaderUiParameter.animationType.staticImagePosition,
                  modifier = Modifier.testTag("CardReaderScreen_InsertCardAnimation"),
                )
              }
              CardReaderEntryMode.SWIPE -> {
                // Use the static swipe card image which uses higher resolution image
                StaticCardImage(
                  cardReaderUiParameter.animationType.staticImagePosition,
                  modifier = Modifier.testTag("CardReaderScreen_SwipeCardAnimation"),
                )
              }
              else -> {
                // Do nothing for other card reader entry modes
              }
            }
            // Add a relative spacer for small screens
            Spacer(Modifier.height(spacerSize))
            // Show the title for all card reader kinds.
            cardReaderPresentCardTitle(cardReaderEntryMode)
          }
        }
      }
      // The footer is added in both variants; it draws wallet icons only for modes that include
      // tap.
      cardReaderFooter(cardReaderEntryMode)
      // Show additional instructions in separate section below the wallet icons if present
      if (additionalInstruction.hasContent) {
        // This only appears when the instruction model reports content, and it sits below the
        // footer.
        Text(
          text = additionalInstruction.text,
          modifier = Modifier.padding(
            horizontal = PosMobileDimens.paddingMedium,
            vertical = PosMobileDimens.paddingSmall
          ).testTag("CardReaderScreen_AdditionalInstructions"),
          style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 16.sp
          ),
          textAlign = TextAlign.Center
        )
      }
    }
  }
}

/**
 * Chooses between two layouts for the present-card screen and passes the remembered instruction
 * model and merchant card reader parameters on to cardReaderPresentCard.
 */
@Composable
internal fun cardReaderPresentCardScreen(
  isPortraitMode: Boolean,
  cardReaderEntryMode: CardReaderEntryMode,
  headerString: UiString?,
  amount: DisplayAmount,
  language: Locale,
  additionalInstructions: String,
  modifier: Modifier = Modifier
) {
  // Keyed on the raw string, so the model is rebuilt only when the instruction text changes.
  val additionalInstruction = remember(additionalInstructions) {
    AdditionalInstructionUiModel(additionalInstructions)
  }

  // True when either screen dimension is 600dp or less, for example on an 800×600dp screen.
  val maxPhoneSize =
    LocalConfiguration.current.screenHeightDp <= 600 || LocalConfiguration.current.screenWidthDp <= 600

  // Because && binds tighter than ||, tap modes always take the first branch, while INSERT and
  // SWIPE take it only on small screens; large-screen INSERT/SWIPE and all other modes fall
  // through to else.
  when {
    (cardReaderEntryMode in
        listOf(CardReaderEntryMode.TAP_INSERT_SWIPE, CardReaderEntryMode.TAP_INSERT, CardReaderEntryMode.TAP_SWIPE, CardReaderEntryMode.TAP)) ||
        maxPhoneSize && cardReaderEntryMode in
        listOf(CardReaderEntryMode.INSERT, CardReaderEntryMode.SWIPE) -> {
      // The simplified hint is used only in this branch, and only when the device is not in
      // portrait mode.
      cardReaderPresentCard(
        cardReaderEntryMode = cardReaderEntryMode,
        additionalInstruction = additionalInstruction,
        languageWithRegionTags = language,
        useSimplifiedHint = !isPortraitMode,
        cardReaderUiParameter =
        LocalMerchantUiParameters.current.uiParameters.cardReaderUiParameters,
        headerString = headerString,
        amount = amount,
        modifier = modifier
      )
    }
    else -> {
      // Large screen with static card images
      Column(modifier = modifier.fillMaxSize()) {
        // The weighted Row fills the height the Column has left over, and the content inside it is
        // vertically centred.
        Row(
          modifier = Modifier.weight(1f),
          verticalAlignment = Alignment.CenterVertically) {
          // Here the simplified hint is always off, and the weight lets the screen take the Row's
          // full width.
          cardReaderPresentCard(
            cardReaderEntryMode,
            additionalInstruction = additionalInstruction,
            languageWithRegionTags = language,
            useSimplifiedHint = false,
            cardReaderUiParameter =
            LocalMerchantUiParameters.current.uiParameters.cardReaderUiParameters,
            headerString = headerString,
            amount = amount,
            modifier = Modifier.weight(1f).testTag("CardReaderScreen_PresentCard")
          )
        }
      }
    }
  }
}
