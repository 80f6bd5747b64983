R = src/main/java/com/jalsazo/okulda/R.java
ids = sed -n 's/.*int[[:space:]]\+\([[:alnum:]_]\+\)[[:space:]]*=[[:space:]]*\(0x[[:xdigit:]]\+\).*/\1=\2/p' $(1) | sort

all: target/classes target/app.apk

target/classes: $(R)
	mkdir -p $@ && javac -d $@ $(R) && touch $@

target/app.apk: src/main/AndroidManifest.xml $(shell find src/main/res -type f)
	mkdir -p target && aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -J target -F $@

test: all
	@$(call ids,$(R)) > target/want; $(call ids,target/R.java) > target/got
	@diff target/want target/got; f=$$(comm -3 target/want target/got | cut -d= -f1 | tr -d "\t" | sort -u | wc -l); \
	echo "$$(comm -12 target/want target/got | wc -l) passed, $$f failed"; [ $$f = 0 ]

.PHONY: all test
