package com.samsung.android.honeyboard.plugins;

public final class R {

	private R() { }

	public static final class string {

		private string() { }

		public static final int app_name = 2131820635;
	}

	public static final class attr {

		private attr() { }

		public static final int beeCategory = 2130968653;
		public static final int beeDescription = 2130968654;
		public static final int beeExistPrivacyPolicy = 2130968655;
		public static final int beeIcon = 2130968656;
		public static final int beeId = 2130968657;
		public static final int beeIgnoreTint = 2130968658;
		public static final int beeInitialPosition = 2130968659;
		public static final int beeLabel = 2130968660;
		public static final int beeSelectedIcon = 2130968661;
		public static final int beeUseNetwork = 2130968662;
		public static final int shortcutAction = 2130969252;
	}

	public static final class id {

		private id() { }

		public static final int First = 2131361796;
		public static final int Last = 2131361798;
	}

	public static final class styleable {

		private styleable() { }

		public static final int[] BeeAttr = {2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130969252};
		public static final int BeeAttr_beeCategory = 0;
		public static final int BeeAttr_beeDescription = 1;
		public static final int BeeAttr_beeExistPrivacyPolicy = 2;
		public static final int BeeAttr_beeIcon = 3;
		public static final int BeeAttr_beeId = 4;
		public static final int BeeAttr_beeIgnoreTint = 5;
		public static final int BeeAttr_beeInitialPosition = 6;
		public static final int BeeAttr_beeLabel = 7;
		public static final int BeeAttr_beeSelectedIcon = 8;
		public static final int BeeAttr_beeUseNetwork = 9;
		public static final int BeeAttr_shortcutAction = 10;
	}
}
